/*
 * Keeps this robot's latest state, rebuilt from each status event, and a prediction derived from
 * it. The prediction is built lazily by advancing a copy of the current state by the source's
 * movement snapshot. It is then cached until the next status event or move command clears it, so
 * repeated reads within one turn run the simulation once.
 */
package app.surf;

import robocode.RobotStatus;
import robocode.StatusEvent;

public final class RobotStateTracker implements MoveCommandListener, RobotView, RobotEventAdapter {
    private final Aimable source;

    private RobotState current;
    private Kinematics predicted;

    public RobotStateTracker(Aimable source) {
        this.source = source;
    }

    @Override
    public final RobotState getCurrentState() { return current; }

    /**
     * Copies current, so at least one status event must have arrived before the first call.
     */
    @Override
    public final Kinematics getPredicted() {
        if (predicted == null) {
            SimpleAdvancingState state = new SimpleAdvancingState(current);
            state.advance(source.getSnapshot());
            predicted = new MotionSnapshot(state);
        }
        return predicted;
    }

    @Override
    public final void onStatus(StatusEvent e) {
        RobotStatus status = e.getStatus();
        current = new StatusRobotState(
            status.getRoundNum(),
            status.getTime(),
            status.getEnergy(),
            new MutablePointImpl(
                status.getX(),
                status.getY()
            ),
            status.getHeadingRadians(),
            status.getVelocity(),
            status.getGunHeadingRadians(),
            status.getGunHeat(),
            status.getRadarHeadingRadians()
        );
        // The new state makes the old prediction stale.
        predicted = null;
    }

    @Override
    public final void onMoveCommand() {
        // A new move command changes the snapshot the prediction was built from.
        predicted = null;
    }
}
