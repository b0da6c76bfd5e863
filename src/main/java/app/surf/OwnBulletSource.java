/*
 * Gives the robot's own bullets, both as a collection and as those ended around a given time.
 */
package app.surf;

import java.util.Collection;

public interface OwnBulletSource {

    Collection getBullets();

    Iterable bulletsAt(long time);
}
