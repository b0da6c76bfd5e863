/*
 * Mutable motion state that steps one tick per advance call. When it is at rest and given the zero
 * command, it skips all physics and only the time moves. Otherwise it turns, updates velocity and
 * moves along the new heading by the new velocity using translatePolar.
 */
package app.surf;

public final class TimedAdvancingState implements Advanceable {
    private long time;
    private final MutablePointImpl position = new MutablePointImpl();
    private double heading;
    private double velocity;

    public TimedAdvancingState() {}

    public TimedAdvancingState(MotionState state) {
        copyFrom(state);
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
    public final void advance(MoveDelta movement) {
        ++this.time;

        // The check is for exactly 0.0, so any leftover speed, however small, still runs the
        // physics.
        if (velocity == 0.0
                && MoveDelta.isSameDelta(movement, MoveDelta.ZERO)) {
            return;
        }

        heading = MotionPhysics.nextHeading(
            heading,
            movement.bodyTurn,
            velocity
        );
        velocity = MotionPhysics.nextVelocity(
            velocity,
            movement.distance,
            movement.maxVelocity
        );
        position.translatePolar(heading, velocity);
    }
}
