/*
 * Receives each fired bullet together with its wave identity and gun position.
 */
package app.surf;

import robocode.Bullet;

public interface BulletFiredListener extends BotListener {
    void onBulletFired(WaveIdentity id, Point gunPosition, Bullet bullet);
}
