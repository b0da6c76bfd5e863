package app.surf;

import robocode.Condition;

/** Always true: marks the last pass of the turn, after Paint (5). */
final class ResumeCondition extends Condition {
    ResumeCondition() {
        super("Resume", 0);
    }

    @Override
    public final boolean test() {
        return true;
    }
}
