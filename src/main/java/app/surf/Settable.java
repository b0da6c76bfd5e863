package app.surf;

public interface Settable extends MotionState {
    void set(long time, Point position, double speed, double turnRate);

    default void copyFrom(MotionState other) {
        set(other.getTime(), other.getPosition(), other.getSpeed(), other.getTurnRate());
    }
}
