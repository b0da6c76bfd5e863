/*
 * Listener that receives each anticipated wave snapshot reported by the tracker's wave queue.
 */
package app.surf;

public interface WaveStateListener extends BotListener {
    void onWaveUpdate(AnticipatedWave wave);
}
