package app.surf;

public final class TimedAdvancingState implements Advanceable {
    private long time;
    private final MutablePointImpl position = new MutablePointImpl();
    private double speed;
    private double turnRate;

    public TimedAdvancingState() {}

    public TimedAdvancingState(MotionState state) {
        copyFrom(state);
    }

    @Override public final long getTime() { return time; }
    @Override public final Point getPosition() { return position; }
    @Override public final double getSpeed() { return speed; }
    @Override public final double getTurnRate() { return turnRate; }

    @Override
    public final void set(long time, Point position, double speed, double turnRate) {
        this.time = time;
        this.position.set(position);
        this.speed = speed;
        this.turnRate = turnRate;
    }

    @Override
    public final void advance(MoveDelta movement) {
        ++this.time;

        if (turnRate == 0.0
                && MoveDelta.isSameDelta(movement, MoveDelta.ZERO)) {
            return;
        }

        speed = MotionPhysics.applyAcceleration(
            speed,
            movement.accel,
            turnRate
        );
        turnRate = MotionPhysics.applyTurn(
            turnRate,
            movement.turn,
            movement.steer
        );
        position.translatePolar(speed, turnRate);
    }
}
