/*
 * Holds a fixed copy of a wave's robot, origin, index, speed, damage, hit bonus and maximum escape
 * angle. The values are taken once at construction, so subclasses report them without working them
 * out again from the robot's power.
 */
package app.surf;

public abstract class AbstractWave implements Wave {
    private WaveIdentity robot;
    protected Point origin;
    private int index;
    private double speed;
    private double damage;
    private double hitBonus;
    private double maxEscapeAngle;

    /**
     * Reads each value through the source wave's getters. Values that the source derives by
     * default, such as speed, damage, bonus and angle, are fixed as they stand at this moment.
     */
    protected AbstractWave(Wave wave) {
        this.robot = wave.getRobot();
        this.origin = wave.getOrigin();
        this.index = wave.getIndex();
        this.speed = wave.getSpeed();
        this.damage = wave.getDamage();
        this.hitBonus = wave.getHitBonus();
        this.maxEscapeAngle = wave.getMaxEscapeAngle();
    }

    public final void setOrigin(Point origin) {
        this.origin = origin;
    }

    @Override
    public final WaveIdentity getRobot() {
        return this.robot;
    }

    @Override
    public final Point getOrigin() {
        return this.origin;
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
    public final double getDamage() {
        return this.damage;
    }

    @Override
    public final double getHitBonus() {
        return this.hitBonus;
    }

    @Override
    public final double getMaxEscapeAngle() {
        return this.maxEscapeAngle;
    }

}
