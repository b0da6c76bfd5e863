/*
 * At turn end, drains both of BulletHitTracker's pending queues and tries to match each event once
 * more: bullet-hit-bullet events first, then hit-by-bullet events.
 */
package app.surf;

import robocode.BulletHitBulletEvent;
import robocode.HitByBulletEvent;

final class HitEventDispatcher implements RoundAdapter {
    private WaveModule owner;

    HitEventDispatcher(final WaveModule module) {
        this.owner = module;
    }

    @Override
    public final void onTurnEnd() {
        BulletHitTracker tracker = owner.bulletLog;
        while (!tracker.pendingBulletHits.isEmpty()) {
            Tagged tagged = (Tagged) tracker.pendingBulletHits.poll();
            BulletHitBulletEvent event = (BulletHitBulletEvent) tagged.payload();
            // An event that still fails is dropped, not queued again, so each event gets one retry
            // at most.
            if (!tracker.matchBulletHit(tagged.getIndex(), event)) {
                Long.valueOf(tracker.robot.getTime());
                Double.valueOf(event.getHitBullet().getPower());
            }
        }
        while (!tracker.pendingHitByBullets.isEmpty()) {
            Tagged tagged = (Tagged) tracker.pendingHitByBullets.poll();
            HitByBulletEvent event = (HitByBulletEvent) tagged.payload();
            if (!tracker.matchHitByBullet(tagged.getIndex(), event)) {
                Long.valueOf(tracker.robot.getTime());
                Double.valueOf(event.getPower());
            }
        }
    }
}
