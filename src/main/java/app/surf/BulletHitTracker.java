/*
 * Links robocode bullet events to tracked waves of enemy shots. Each bullet-hit-bullet or
 * hit-by-bullet event is looked up with WaveFinder by robot index, bullet and event time. A match
 * updates that wave's BulletWave snapshot, and for hits on us it notifies the WaveListeners. An
 * unmatched event is queued as a Tagged pair so it can be matched again at turn end. Waves enter
 * the queue through updateFireSource.
 */
package app.surf;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.function.Function;

import robocode.Bullet;
import robocode.BulletHitBulletEvent;
import robocode.HitByBulletEvent;

public final class BulletHitTracker extends AbstractSubjectHandler implements RoundAdapter, UnitEventAdapter {
    /**
     * Waves are stored as BulletWave snapshots, and the queue reports finished waves through
     * BulletHitForwarder.
     */
    public final Collected waveSet;
    /**
     * Both queues hold Tagged pairs of robot index and event. They are public so the turn-end
     * dispatcher can drain them.
     */
    public final Queue pendingBulletHits = new ArrayDeque();
    public final Queue pendingHitByBullets = new ArrayDeque();
    public final TargetingContext robot;

    public BulletHitTracker(final EventRouter redactor, final TargetingContext context) {
        super(WaveListener.class);
        this.robot = context;
        Function<Wave, BulletWave> builder = wave -> new BulletWave(wave);
        this.waveSet = WaveQueue.create(redactor, context, new BulletHitForwarder(this), builder);
    }

    @Override
    public final void onRoundStart() {
        // Cleared so that events left over from a previous round never try to match waves of the
        // new round.
        this.pendingBulletHits.clear();
        this.pendingHitByBullets.clear();
    }

    @Override
    public final void onBulletHitBullet(final int bulletIndex, final BulletHitBulletEvent event) {
        // Events that find no wave yet are queued and are not lost.
        if (!matchBulletHit(bulletIndex, event)) {
            this.pendingBulletHits.add(new Tagged(bulletIndex, event));
        }
    }

    @Override
    public final void onHitByBullet(final int bulletIndex, final HitByBulletEvent event) {
        if (!matchHitByBullet(bulletIndex, event)) {
            this.pendingHitByBullets.add(new Tagged(bulletIndex, event));
        }
    }

    /**
     * Looks up the wave of the enemy bullet that was struck. On a match, attaches our colliding
     * bullet to its snapshot and returns true; otherwise nothing changes and it returns false.
     */
    public final boolean matchBulletHit(final int hitIndex, final BulletHitBulletEvent event) {
        Collected waves = this.waveSet;
        Bullet bullet = event.getHitBullet();
        long lastSeen = event.getTime();
        Predictor predictor = (Predictor) WaveFinder.findWave(waves, hitIndex, bullet, lastSeen);
        if (predictor != null) {
            ((BulletWave) predictor.snapshot()).attachBullet(event.getBullet());
            return true;
        }
        return false;
    }

    public final boolean matchHitByBullet(final int hitIndex, final HitByBulletEvent event) {
        Collected waves = this.waveSet;
        Bullet bullet = event.getBullet();
        long lastSeen = event.getTime();
        Predictor predictor = (Predictor) WaveFinder.findWave(waves, hitIndex, bullet, lastSeen);
        if (predictor != null) {
            if (this.robot.getRobotState().getEnergy() <= 0.0) {
                Long.valueOf(this.robot.getTime());
                this.robot.getName(hitIndex);
            }
            BulletWave bulletWave = (BulletWave) predictor.snapshot();
            bulletWave.attachIndex(0);
            // The snapshot is marked with index 0 before listeners see it.
            notifyBulletHit(hitIndex, bulletWave, event);
            return true;
        }
        return false;
    }

    /**
     * Each listener call is wrapped, so a listener that throws is logged and the rest still get
     * the event.
     */
    private void notifyBulletHit(final int hitIndex, final BulletWave wave, final HitByBulletEvent event) {
        for (WaveListener listener : (Iterable<WaveListener>) getListeners()) {
            try {
                listener.onBulletHit(hitIndex, wave, event);
            } catch (Throwable throwable) {
                Logging.logger.log(throwable);
            }
        }
    }

    /**
     * Adds a wave with this identity and origin to the same queue the matchers search.
     */
    public final void updateFireSource(final WaveIdentity identity, final Point point) {
        this.waveSet.createWave(identity, point);
    }
}
