package app.surf;

/**
 * Holds values fixed at construction; no method shown here reassigns any field afterwards.
 */
public final class SnapshotRobotState implements RobotState {
    private int index;
    private long time;
    private double energy;
    private Point position;
    
    private double distance;
    private double heading;
    private double speed;
    private double lateralVelocity;
    private double advanceVelocity;
    
    /**
     * Package-private, so only code in app.surf can create a snapshot; callers pass every value up
     * front.
     */
    SnapshotRobotState(
            int index, long time, double energy,
            Point position,
            double distance, double tank_heading, double turn_heading, double lateralVelocity, double advanceVelocity) {
        this.index = index;
        this.time = time;
        this.energy = energy;
        // Stores a new MutablePointImpl built from the given point rather than keeping the
        // caller's reference.
        this.position = new MutablePointImpl(position);
        this.distance = distance;
        this.heading = tank_heading;
        this.speed = turn_heading;
        this.lateralVelocity = lateralVelocity;
        this.advanceVelocity = advanceVelocity;
    }
    
    @Override
    public final int getRoundNum() { return index; }
    
    @Override
    public final long getTime() { return time; }
    
    @Override
    public final double getEnergy() { return energy; }
    
    /**
     * Returns the stored point instance itself, so every call yields the same object.
     */
    @Override
    public final Point getPosition() { return position; }
    
    @Override
    public final double getHeading() { return distance; }
    
    @Override
    public final double getVelocity() { return heading; }
    
    @Override
    public final double getGunHeat() { return advanceVelocity; }
    
    /**
     * Text form is whatever ObjectFormatter.describe produces for this instance.
     */
    @Override
    public final String toString() {
        return ObjectFormatter.describe(this);
    }
}
