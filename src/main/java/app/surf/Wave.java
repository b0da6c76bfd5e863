/*
 * Bullet wave geometry. Power, fire time and index come from the firing robot, and speed, damage,
 * travelled distance and arrival tests are derived from them.
 */
package app.surf;

import robocode.Rules;

public interface Wave extends Indexed {
    WaveIdentity getRobot();

    Point getOrigin();

    @Override
    default int getIndex(){
        return getRobot().getIndex();
    }

    default double getPower() {
        return getRobot().getPower();
    }

    default long getFireTime() {
        return getRobot().getTime();
    }

    default double getSpeed() {
        return SurfMath.bulletSpeed(getPower());
    }

    default double getDamage() {
        return SurfMath.bulletDamage(getPower());
    }

    default double getHitBonus() {
        return getPower() * 3;
    }

    default double getMaxEscapeAngle() {
        // Takes pi/2 minus the approximate acos of robocode's MAX_VELOCITY (8) over the bullet
        // speed, which is about asin(8 / speed).
        return Math.PI / 2 - TrigApprox.acos(Rules.MAX_VELOCITY / getSpeed());
    }

    default double distanceAt(long time) {
        return getSpeed() * (time - getFireTime());
    }

    /**
     * Returns 0 at or before the fire turn, where distanceAt would be zero or negative.
     */
    default double squaredDistanceAt(long time) {
        long dt = time - getFireTime();
        if (dt > 0) {
            double d = getSpeed() * dt;
            return d * d;
        }
        return 0;
    }

    default double distanceTo(Point point) {
        return GeometryUtils.distance(getOrigin(), point);
    }

    default double timeTo(Point point) {
        return this.distanceTo(point) / getSpeed();
    }

    /**
     * Turns until the wave reaches the point from where it is at time; the result is negative once
     * the wave has passed the point.
     */
    default double flightTimeTo(long time, Point point) {
        return (this.distanceTo(point) - this.distanceAt(time)) / getSpeed();
    }

    default double escapeTimeTo(long time, Point point) {
        // The same as flightTimeTo, with the point's distance shortened by 26.
        return (this.distanceTo(point) - 26.0 - this.distanceAt(time)) / getSpeed();
    }

    default boolean hasReached(long time, Point point) {
        // Looks one turn ahead: true when the radius at time + 1 exceeds the point's distance,
        // compared as squares so no square root is needed.
        if (this.squaredDistanceAt(time + 1) > GeometryUtils.squaredDistance(getOrigin(), point)) {
            return true;
        }
        return false;
    }

    default boolean hasPassed(Kinematics target) {
        return this.hasReached(target.getTime(), target.getPosition());
    }

    static String describe(Wave wave) {
        return wave.getClass().getSimpleName() +
                new WaveKey(wave.getIndex(), wave.getFireTime(), wave.getPower());
    }
}
