/*
 * Listener that receives each Bullet object produced when a shot is fired.
 */
package app.surf;

import robocode.Bullet;

public interface BulletHandler extends BotListener {
    void handleBullet(Bullet bullet);
}
