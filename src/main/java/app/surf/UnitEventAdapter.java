/*
 * UnitEventListener with empty default bodies, so an implementer overrides only the events it
 * uses. UnitDeathTracker, for example, uses just robot deaths and scans.
 */
package app.surf;

import robocode.BulletHitBulletEvent;
import robocode.BulletHitEvent;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.ScannedRobotEvent;

public interface UnitEventAdapter extends UnitEventListener {
    @Override default void onRobotDied(int nameId) {}
    @Override default void onBulletHitBullet(int nameId, BulletHitBulletEvent e) {}
    @Override default void onBulletHit(int nameId, BulletHitEvent e) {}
    @Override default void onHitRobot(int nameId, HitRobotEvent e) {}
    @Override default void onHitByBullet(int nameId, HitByBulletEvent e) {}
    @Override default void onScanned(int nameId, ScannedRobotEvent e) {}
}
