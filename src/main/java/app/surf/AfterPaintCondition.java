package app.surf;

import robocode.Condition;

/** Always true: marks the last pass of the turn, after Paint (5). */
final class AfterPaintCondition extends Condition {
    AfterPaintCondition() {
        // Priority 0 sorts below Paint (5), so this event arrives last.
        super("AfterPaint", 0);
    }

    @Override
    public final boolean test() {
        return true;
    }
}
