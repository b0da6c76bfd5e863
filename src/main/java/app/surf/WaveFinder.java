/*
 * Creates and lists waves; findWave locates a listed wave that matches a real bullet.
 */
package app.surf;

import java.util.Collection;
import java.util.Iterator;

import robocode.Bullet;

public interface WaveFinder {
    Collection getWaves();

    Wave createWave(WaveIdentity parameters, Point start);

    /**
     * Returns the first wave from enemyId with power within 0.01 of the bullet's, whose radius at
     * time is non-negative and within 50 of the bullet's distance from the origin. Returns null if
     * no wave matches.
     */
    static Wave findWave(WaveFinder finder, int enemyId, Bullet bullet, long time) {
        Iterator it = finder.getWaves().iterator();

        while (it.hasNext()) {
            Wave wave = (Wave) it.next();
            if (wave.getIndex() == enemyId) {
                double d = wave.distanceAt(time);
                if (Math.abs(wave.getPower() - bullet.getPower()) < 0.01) {
                    double bulletDistance = Math.sqrt(GeometryUtils.squaredDistance(wave.getOrigin(), bullet.getX(), bullet.getY()));
                    if (d >= 0.0 && Math.abs(d - bulletDistance) < 50.0D) {
                        return wave;
                    }
                }
            }
        }

        return null;
    }
}
