package app.surf;

public abstract class AbstractWave implements Wave {
    private WaveIdentity robot;
    protected Point target;
    private int index;
    private double speed;
    private double distance;
    private double angle;
    private double offset;

    protected AbstractWave(Wave wave) {
        this.robot = wave.getRobot();
        this.target = wave.getTarget();
        this.index = wave.getIndex();
        this.speed = wave.getSpeed();
        this.distance = wave.getMaxEscapeAngle();
        this.angle = wave.getBearingWidth();
        this.offset = wave.getEscapeAngle();
    }

    public final void setTarget(Point target) {
        this.target = target;
    }

    @Override
    public final WaveIdentity getRobot() {
        return this.robot;
    }

    @Override
    public final Point getTarget() {
        return this.target;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final double getSpeed() {
        return this.speed;
    }

    @Override
    public final double getMaxEscapeAngle() {
        return this.distance;
    }

    @Override
    public final double getBearingWidth() {
        return this.angle;
    }

    @Override
    public final double getEscapeAngle() {
        return this.offset;
    }

}
