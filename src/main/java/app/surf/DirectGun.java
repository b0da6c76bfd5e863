/*
 * Gun variant that ignores the index, flag and movement function. A wave resolves once it is
 * within one tick of the given position, and the aim points straight at that position; next()
 * returns a deeper copy.
 */
package app.surf;

import java.util.function.Function;

public final class DirectGun extends Gun {
    public DirectGun(TargetingInput input) {
        super(input);
    }

    private DirectGun(DirectGun other) {
        super(other);
    }

    @Override
    public final WaveCondition next() {
        return new DirectGun(this);
    }
    @Override
    public final AngleRange computeAim(MotionState state, Wave wave, int index, boolean flag, Function function) {
        return evaluateTarget(state, wave);
    }
}
