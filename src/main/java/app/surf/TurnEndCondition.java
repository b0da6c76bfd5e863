package app.surf;

import robocode.Condition;

/** Always true: marks the turn's end, after scans (10) and before Paint (5). */
final class TurnEndCondition extends Condition {
    TurnEndCondition() {
        super("TurnEnd", 6);
    }

    @Override
    public final boolean test() {
        // Always true, so a custom event built on it fires every turn.
        return true;
    }
}
