/*
 * RoundListener with empty defaults, so implementers override only the round events they need.
 */
package app.surf;

public interface RoundAdapter extends RoundListener {
    @Override default void onRoundStart() {}
    @Override default void onStatus() {}
    @Override default void onTurnEnd() {}
    @Override default void onRoundFinish() {}
    @Override default void onLastRoundFinish() {}
}
