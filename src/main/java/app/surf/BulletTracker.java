/*
 * Tracks the robot's own bullets from firing to their end. Each fire creates a wave in a WaveQueue
 * whose factory wraps it as a TrackedBullet, and the robocode Bullet maps to that object until a
 * missed, bullet-hit or robot-hit event removes it. The event records how the bullet ended and
 * logs it by end turn in a time series. The queue's entries back both the read-only bullet view
 * and a renderer posted to the router, while the series answers bulletsAt queries.
 */
package app.surf;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.function.Function;

import robocode.Bullet;
import robocode.BulletHitBulletEvent;
import robocode.BulletHitEvent;
import robocode.BulletMissedEvent;
import robocode.StatusEvent;

public final class BulletTracker implements BulletFiredListener, UnitEventAdapter, OwnBulletSource, RobotEventAdapter {

    private final Collected waves;
    private final Collection activeBullets;
    /**
     * Ended bullets ordered by the turn they ended; only expire adds to it.
     */
    private final ArrayTimeSeries expiry = new ArrayTimeSeries(30);
    /**
     * Maps each live robocode Bullet to its TrackedBullet; the entry leaves on the first end event
     * for that bullet.
     */
    private final Map bullets = new HashMap();
    private final TargetingContext source;

    public BulletTracker(EventRouter router, TargetingContext source) {
        this.source = source;
        this.waves = WaveQueue.create(router, source,
                new BulletTrackerListener(this), (Function<Wave, TrackedBullet>) TrackedBullet::new);

        WaveRenderer renderer = new WaveRenderer(source, this.waves.entries());

        router.post(renderer);

        // A read-only view over the queue's entries, which are the factory results, so callers see
        // TrackedBullet objects.
        this.activeBullets = Collections.unmodifiableCollection(this.waves.entries());
    }

    /**
     * Every end event reaches here only after removing the bullet from the map, so a bullet is
     * logged in the expiry series once.
     */
    private void expire(TrackedBullet trackedBullet, long time) {
        trackedBullet.endTime = time;
        trackedBullet.active = false;
        this.expiry.add(new TimedEntry(time, trackedBullet));
    }

    @Override
    public final Collection getBullets() {
        return this.activeBullets;
    }

    @Override
    public final Iterable bulletsAt(final long time) {
        // Each iteration opens a fresh iterator at time, steps past its first element when there
        // is one, and maps the remaining TimedEntry values to their bullets.
        return IterableUtils.map(() -> {
            ListIterator ite = expiry.listIteratorFrom(time);
            if (ite.hasNext()) ite.next();
            return ite;
        }, (Function<TimedEntry, OwnBulletWave>) o -> o.entry);
    }

    @Override
    public final void onStatusUpdate(StatusEvent event) {
        // A status at turn 0 clears the map and the series, so bullets from an earlier round never
        // match new events.
        if (event.getTime() == 0L) {
            this.bullets.clear();
            this.expiry.clear();
        }
    }

    @Override
    public final void onBulletMissed(BulletMissedEvent event) {
        // An unknown bullet, one that already ended or was fired before the last reset, only logs
        // a warning.
        TrackedBullet trackedBullet = (TrackedBullet) this.bullets.remove(event.getBullet());
        if (trackedBullet != null) {
            trackedBullet.hit = true;
            this.expire(trackedBullet, this.source.getTime());
        } else {
            Logging.logger.warn("{} not found", event.getBullet());
        }
    }

    @Override
    public final void onBulletHitBullet(int indexdx, BulletHitBulletEvent event) {
        TrackedBullet trackedBullet = (TrackedBullet) this.bullets.remove(event.getBullet());
        if (trackedBullet != null) {
            trackedBullet.hitBullet = event.getHitBullet();
            this.expire(trackedBullet, this.source.getTime());
        } else {
            Logging.logger.warn("{} not found", event.getBullet());
        }
    }

    @Override
    public final void onBulletHit(int indexdx, BulletHitEvent event) {
        TrackedBullet trackedBullet = (TrackedBullet) this.bullets.remove(event.getBullet());
        if (trackedBullet != null) {
            trackedBullet.hitRobot = indexdx;
            this.expire(trackedBullet, this.source.getTime());
        } else {
            Logging.logger.warn("{} not found", event.getBullet());
        }
    }

    @Override
    public final void onBulletFired(WaveIdentity robot, Point target, Bullet bullet) {
        // createWave stores the wave and applies the factory, and snapshot returns that factory
        // result, the TrackedBullet. The TrackedBullet then receives the real bullet and its
        // heading.
        TrackedBullet trackedBullet = (TrackedBullet) ((Predictor) this.waves.createWave(robot, target)).snapshot();
        trackedBullet.bullet = bullet;
        trackedBullet.heading = bullet.getHeadingRadians();
        this.bullets.put(bullet, trackedBullet);
    }

}
