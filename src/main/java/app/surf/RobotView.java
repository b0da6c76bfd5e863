package app.surf;

public interface RobotView extends RobotSnapshot {
    RobotState getCurrentState();
    Kinematics getPredicted();

    default Point getPredictedPosition() {
        return getPredicted().getPosition();
    }

    default int getRoundNum() { return getCurrentState().getRoundNum(); }
    default long getTime() { return getCurrentState().getTime(); }
    default double getRadius() { return getCurrentState().getRadius(); }
    default Point getPosition() { return getCurrentState().getPosition(); }
    default double getSpeed() { return getCurrentState().getSpeed(); }
    default double getTurnRate() { return getCurrentState().getTurnRate(); }
    default double getEnergy() { return getCurrentState().getEnergy(); }
    default double getGunHeat() { return getCurrentState().getGunHeat(); }
}
