package app.surf;

import robocode.Condition;

/** True only on its first test: marks the round's first pass, after Status (99). */
final class RoundStartCondition extends Condition {
    private boolean fired;

    RoundStartCondition() {
        super("RoundStart", 98);
    }

    @Override
    public final boolean test() {
        if (fired) {
            return false;
        }
        fired = true;
        return true;
    }
}
