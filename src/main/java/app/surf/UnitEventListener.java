/*
 * Callbacks for events about other robots, each given the robot's interned name id. All callbacks
 * except the death callback also receive the original event.
 */
package app.surf;

import robocode.BulletHitBulletEvent;
import robocode.BulletHitEvent;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.ScannedRobotEvent;

public interface UnitEventListener extends BotListener {
    void onRobotDied(int nameId);
    void onBulletHitBullet(int nameId, BulletHitBulletEvent e);
    void onBulletHit(int nameId, BulletHitEvent e);
    void onHitRobot(int nameId, HitRobotEvent e);
    void onHitByBullet(int nameId, HitByBulletEvent e);
    void onScanned(int nameId, ScannedRobotEvent e);
}
