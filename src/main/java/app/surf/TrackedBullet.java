/*
 * An own bullet snapshot: the wave's values copied at firing, plus the fired Bullet, its heading
 * and how it ended.
 */
package app.surf;

import robocode.Bullet;

final class TrackedBullet extends AbstractWave implements OwnBulletWave {

    boolean active;
    long endTime;
    boolean hit;
    Bullet bullet;
    double heading;
    Bullet hitBullet;
    int hitRobot;

    TrackedBullet(Wave snapshot) {
        super(snapshot);
        this.active = true;
        // An end time and robot index of -1 mean the bullet has not ended and no robot was hit.
        this.endTime = -1L;
        this.hit = false;
        this.hitBullet = null;
        this.hitRobot = -1;
        this.origin = snapshot.getOrigin();
    }

    @Override
    public final double getHeading() {
        return this.heading;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final long getExpiry() {
        return this.endTime;
    }
}
