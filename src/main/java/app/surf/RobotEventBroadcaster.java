/*
 * Fans out each Robocode robot callback to every RobotEventListener subscribed to this handler,
 * calling the same-named method with the same argument. Each callback fetches getListeners afresh
 * and walks it in iteration order; if a listener throws, the loop ends there and later listeners
 * miss that event. tick, required by TurnProcessor, just broadcasts onBeforeExecute.
 */
package app.surf;

import java.awt.Graphics2D;

import robocode.BattleEndedEvent;
import robocode.BulletHitBulletEvent;
import robocode.BulletHitEvent;
import robocode.BulletMissedEvent;
import robocode.DeathEvent;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.HitWallEvent;
import robocode.RobotDeathEvent;
import robocode.RoundEndedEvent;
import robocode.ScannedRobotEvent;
import robocode.SkippedTurnEvent;
import robocode.StatusEvent;
import robocode.WinEvent;

public final class RobotEventBroadcaster extends AbstractSubjectHandler implements TurnProcessor {
    public RobotEventBroadcaster() {
        // Every callback casts getListeners to an Iterable of RobotEventListener, so each listener
        // held here must implement that interface or the loop throws ClassCastException on
        // reaching it.
        super(RobotEventListener.class);
    }

    @Override
    public final void onRoundEnded(RoundEndedEvent event) {
        // The event is passed unchanged, so all listeners receive one shared instance.
        for (RobotEventListener listener : (Iterable<RobotEventListener>) getListeners()) {
            listener.onRoundEnded(event);
        }
    }

    @Override
    public final void onBattleEnded(BattleEndedEvent event) {
        for (RobotEventListener listener : (Iterable<RobotEventListener>) getListeners()) {
            listener.onBattleEnded(event);
        }
    }

    @Override
    public final void onWin(WinEvent event) {
        for (RobotEventListener listener : (Iterable<RobotEventListener>) getListeners()) {
            listener.onWin(event);
        }
    }

    @Override
    public final void onSkippedTurn(SkippedTurnEvent event) {
        for (RobotEventListener listener : (Iterable<RobotEventListener>) getListeners()) {
            listener.onSkippedTurn(event);
        }
    }

    @Override
    public final void onStatus(StatusEvent event) {
        // This and onStatusUpdate each forward only to their own listener method, so whoever
        // drives the broadcaster decides whether one StatusEvent reaches listeners once or twice.
        for (RobotEventListener listener : (Iterable<RobotEventListener>) getListeners()) {
            listener.onStatus(event);
        }
    }

    @Override
    public final void onStatusUpdate(StatusEvent event) {
        for (RobotEventListener listener : (Iterable<RobotEventListener>) getListeners()) {
            listener.onStatusUpdate(event);
        }
    }

    @Override
    public final void onRobotDeath(RobotDeathEvent event) {
        // Robocode raises this for other robots' deaths; this robot's own death is broadcast
        // separately by onDeath.
        for (RobotEventListener listener : (Iterable<RobotEventListener>) getListeners()) {
            listener.onRobotDeath(event);
        }
    }

    @Override
    public final void onRoundStarted() {
        for (RobotEventListener listener : (Iterable<RobotEventListener>) getListeners()) {
            listener.onRoundStarted();
        }
    }

    @Override
    public final void onBulletMissed(BulletMissedEvent event) {
        for (RobotEventListener listener : (Iterable<RobotEventListener>) getListeners()) {
            listener.onBulletMissed(event);
        }
    }

    @Override
    public final void onBulletHitBullet(BulletHitBulletEvent event) {
        for (RobotEventListener listener : (Iterable<RobotEventListener>) getListeners()) {
            listener.onBulletHitBullet(event);
        }
    }

    @Override
    public final void onBulletHit(BulletHitEvent event) {
        for (RobotEventListener listener : (Iterable<RobotEventListener>) getListeners()) {
            listener.onBulletHit(event);
        }
    }

    @Override
    public final void onHitRobot(HitRobotEvent event) {
        for (RobotEventListener listener : (Iterable<RobotEventListener>) getListeners()) {
            listener.onHitRobot(event);
        }
    }

    @Override
    public final void onHitWall(HitWallEvent event) {
        for (RobotEventListener listener : (Iterable<RobotEventListener>) getListeners()) {
            listener.onHitWall(event);
        }
    }

    @Override
    public final void onHitByBullet(HitByBulletEvent event) {
        for (RobotEventListener listener : (Iterable<RobotEventListener>) getListeners()) {
            listener.onHitByBullet(event);
        }
    }

    @Override
    public final void onTurnStarted() {
        for (RobotEventListener listener : (Iterable<RobotEventListener>) getListeners()) {
            listener.onTurnStarted();
        }
    }

    @Override
    public final void onScannedRobot(ScannedRobotEvent event) {
        for (RobotEventListener listener : (Iterable<RobotEventListener>) getListeners()) {
            listener.onScannedRobot(event);
        }
    }

    @Override
    public final void onTurnEnded() {
        // Nothing here links onTurnEnded to onAfterTurnEnded; listeners see them in that order
        // only if the caller invokes them in that order.
        for (RobotEventListener listener : (Iterable<RobotEventListener>) getListeners()) {
            listener.onTurnEnded();
        }
    }

    @Override
    public final void onAfterTurnEnded() {
        for (RobotEventListener listener : (Iterable<RobotEventListener>) getListeners()) {
            listener.onAfterTurnEnded();
        }
    }

    @Override
    public final void onAfterPaint() {
        for (RobotEventListener listener : (Iterable<RobotEventListener>) getListeners()) {
            listener.onAfterPaint();
        }
    }

    @Override
    public final void onPaint(Graphics2D g) {
        // Every listener draws on the same Graphics2D, so any color, stroke or transform one
        // listener leaves set carries into the next listener's painting.
        for (RobotEventListener listener : (Iterable<RobotEventListener>) getListeners()) {
            listener.onPaint(g);
        }
    }

    @Override
    public final void onDeath(DeathEvent event) {
        for (RobotEventListener listener : (Iterable<RobotEventListener>) getListeners()) {
            listener.onDeath(event);
        }
    }

    @Override
    public final void onBeforeExecute() {
        for (RobotEventListener listener : (Iterable<RobotEventListener>) getListeners()) {
            listener.onBeforeExecute();
        }
    }

    /** Broadcasts the end-of-turn hook {@code onBeforeExecute()}. */
    @Override
    public final void tick() {
        // Because this delegates to the final onBeforeExecute, a tick and a direct onBeforeExecute
        // call reach listeners identically; listeners have no separate tick hook.
        onBeforeExecute();
    }
}
