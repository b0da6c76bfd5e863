/*
 * Turns robot events that name another robot into unit events keyed by an id from the interner.
 * Each event goes to every registered UnitEventListener together with the original event, except a
 * robot death, which passes only the id. Every handler interns the name before notifying, so
 * listeners deal in ids rather than names. None of these loops catches exceptions, so a listener
 * that throws stops the remaining listeners for that event.
 */
package app.surf;

import java.util.Iterator;

import robocode.Bullet;
import robocode.BulletHitBulletEvent;
import robocode.BulletHitEvent;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.RobotDeathEvent;
import robocode.ScannedRobotEvent;

public final class UnitEventDispatcher extends AbstractSubjectHandler implements RobotEventAdapter {
    private final StringInterner idRegistry;

    public UnitEventDispatcher(StringInterner idRegistry) {
        super(UnitEventListener.class);
        this.idRegistry = idRegistry;
    }

    @Override
    public final void onRobotDeath(RobotDeathEvent e) {
        int nameId = idRegistry.intern(e.getName());

        UnitEventListener current;
        // The update clause makes the call. Each pass fetches the next listener in the body, then
        // the update calls onRobotDied on it, so every listener is called once, in order. With no
        // listeners, the update never runs.
        for (Iterator iterator = this.getListeners().iterator(); iterator.hasNext(); current.onRobotDied(nameId)) {
            current = (UnitEventListener) iterator.next();
        }
    }

    @Override
    public final void onBulletHitBullet(BulletHitBulletEvent e) {
        // The name comes from the bullet that was hit, which is the other robot's bullet, not from
        // this robot's own bullet in the event.
        Bullet hitBullet = e.getHitBullet();
        int nameId = idRegistry.intern(hitBullet.getName());

        for (UnitEventListener current : (Iterable<UnitEventListener>) this.getListeners()) {
            current.onBulletHitBullet(nameId, e);
        }
    }

    @Override
    public final void onBulletHit(BulletHitEvent e) {
        int nameId = idRegistry.intern(e.getName());

        for (UnitEventListener current : (Iterable<UnitEventListener>) this.getListeners()) {
            current.onBulletHit(nameId, e);
        }
    }

    @Override
    public final void onHitRobot(HitRobotEvent e) {
        int nameId = idRegistry.intern(e.getName());

        for (UnitEventListener current : (Iterable<UnitEventListener>) this.getListeners()) {
            current.onHitRobot(nameId, e);
        }
    }

    @Override
    public final void onHitByBullet(HitByBulletEvent e) {
        int nameId = idRegistry.intern(e.getName());

        for (UnitEventListener current : (Iterable<UnitEventListener>) this.getListeners()) {
            current.onHitByBullet(nameId, e);
        }
    }

    @Override
    public final void onScannedRobot(ScannedRobotEvent e) {
        int nameId = idRegistry.intern(e.getName());

        for (UnitEventListener current : (Iterable<UnitEventListener>) this.getListeners()) {
            current.onScanned(nameId, e);
        }
    }
}
