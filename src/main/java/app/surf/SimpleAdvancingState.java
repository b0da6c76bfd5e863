package app.surf;

public final class SimpleAdvancingState implements Advanceable {
    private long time;
    private final MutablePointImpl position = new MutablePointImpl();
    private double speed;
    private double turnRate;

    public SimpleAdvancingState() {}

    public SimpleAdvancingState(MotionState other) {
        copyFrom(other);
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
    public final void advance(MoveDelta m) {
        ++this.time;
        speed = MotionPhysics.applyAcceleration(speed, m.accel, turnRate);
        turnRate = MotionPhysics.applyTurn(turnRate, m.turn, m.steer);
        position.translateHeading(speed, turnRate);
    }
}
