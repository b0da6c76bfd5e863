/*
 * Motion state that can be overwritten as a whole, including from another state.
 */
package app.surf;

public interface Settable extends MotionState {
    void set(long time, Point position, double heading, double velocity);

    default void copyFrom(MotionState other) {
        set(other.getTime(), other.getPosition(), other.getHeading(), other.getVelocity());
    }
}
