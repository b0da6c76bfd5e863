/*
 * Callbacks for the start of a round, each status, each turn end, and the finish of a round and of
 * the last round.
 */
package app.surf;

public interface RoundListener extends BotListener {
    void onRoundStart();
    void onStatus();
    void onTurnEnd();
    void onRoundFinish();
    void onLastRoundFinish();
}
