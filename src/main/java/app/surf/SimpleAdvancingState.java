/*
 * Mutable motion state that steps one tick per advance call. It applies the heading, velocity and
 * position updates even when at rest. Position moves along the new heading by the new velocity, so
 * a turn takes effect in the same tick.
 */
package app.surf;

public final class SimpleAdvancingState implements Advanceable {
    private long time;
    private final MutablePointImpl position = new MutablePointImpl();
    private double heading;
    private double velocity;

    public SimpleAdvancingState() {}

    public SimpleAdvancingState(MotionState other) {
        copyFrom(other);
    }

    @Override public final long getTime() { return time; }
    @Override public final Point getPosition() { return position; }
    @Override public final double getHeading() { return heading; }
    @Override public final double getVelocity() { return velocity; }

    @Override
    public final void set(long time, Point position, double heading, double velocity) {
        this.time = time;
        this.position.set(position);
        this.heading = heading;
        this.velocity = velocity;
    }

    @Override
    public final void advance(MoveDelta m) {
        // The order matters: the turn limit uses the old velocity, and the move uses the new
        // heading and the new velocity.
        ++this.time;
        heading = MotionPhysics.nextHeading(heading, m.bodyTurn, velocity);
        velocity = MotionPhysics.nextVelocity(velocity, m.distance, m.maxVelocity);
        position.translateHeading(heading, velocity);
    }
}
