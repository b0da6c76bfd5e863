/*
 * Read view of the robot that answers every snapshot getter from the current state and adds
 * predicted kinematics.
 */
package app.surf;

public interface RobotView extends RobotSnapshot {
    RobotState getCurrentState();
    Kinematics getPredicted();

    default Point getPredictedPosition() {
        return getPredicted().getPosition();
    }

    /**
     * These defaults call getCurrentState every time, so they change as soon as the current state
     * is replaced.
     */
    default int getRoundNum() { return getCurrentState().getRoundNum(); }
    default long getTime() { return getCurrentState().getTime(); }
    default double getEnergy() { return getCurrentState().getEnergy(); }
    default Point getPosition() { return getCurrentState().getPosition(); }
    default double getHeading() { return getCurrentState().getHeading(); }
    default double getVelocity() { return getCurrentState().getVelocity(); }
    default double getGunHeat() { return getCurrentState().getGunHeat(); }
}
