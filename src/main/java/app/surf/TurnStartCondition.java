package app.surf;

import robocode.Condition;

/** Always true: marks the turn's start, after Status (99) and RoundStart (98). */
final class TurnStartCondition extends Condition {
    TurnStartCondition() {
        super("TurnStart", 97);
    }

    @Override
    public final boolean test() {
        return true;
    }
}
