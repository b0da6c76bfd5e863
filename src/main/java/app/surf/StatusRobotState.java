/*
 * Value holder for one status reading, with seven final fields set in the constructor and each
 * returned unchanged by its getter.
 */
package app.surf;

/** Own robot's state read from a Robocode status; the gun and radar headings are not part of it. */
final class StatusRobotState implements RobotState {
    private final int roundNum;
    private final long time;
    private final double energy;
    /**
     * Kept as the reference given; the constructor makes no copy.
     */
    private final Point position;
    private final double heading;
    private final double velocity;
    /**
     * Gun heat as read; the gun compares it with the cooling rate to decide whether to fire.
     */
    private final double gunHeat;

    StatusRobotState(int roundNum, long time, double energy, Point position, double heading, double velocity,
                     double gunHeading, double gunHeat, double radarHeading) {
        this.roundNum = roundNum;
        this.time = time;
        this.energy = energy;
        this.position = position;
        this.heading = heading;
        this.velocity = velocity;
        this.gunHeat = gunHeat;
    }

    @Override
    public final int getRoundNum() { return roundNum; }

    @Override
    public final long getTime() { return time; }

    @Override
    public final double getEnergy() { return energy; }

    @Override
    public final Point getPosition() { return position; }

    @Override
    public final double getHeading() { return heading; }

    @Override
    public final double getVelocity() { return velocity; }

    @Override
    public final double getGunHeat() { return gunHeat; }
}
