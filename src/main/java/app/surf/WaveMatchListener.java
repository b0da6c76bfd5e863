/*
 * Receives a robot's index and full state when that state belongs to the current turn.
 */
package app.surf;

public interface WaveMatchListener extends BotListener {
    void onWaveMatch(int nameId, FullState wave);
}
