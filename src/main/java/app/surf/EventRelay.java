/*
 * Adapts robocode's event interfaces to a TurnProcessor. Most events pass straight through. A
 * status event becomes onStatus and then onStatusUpdate. A custom event whose condition is a
 * round, turn or paint marker becomes the matching phase callback. The robot field must be set
 * before status, death or custom events arrive, and death clears its running flag so later phase
 * callbacks stop.
 */
package app.surf;

import java.awt.Graphics2D;

import robocode.BattleEndedEvent;
import robocode.BulletHitBulletEvent;
import robocode.BulletHitEvent;
import robocode.BulletMissedEvent;
import robocode.Condition;
import robocode.CustomEvent;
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
import robocode.robotinterfaces.IAdvancedEvents;
import robocode.robotinterfaces.IBasicEvents3;
import robocode.robotinterfaces.IPaintEvents;

final class EventRelay implements IAdvancedEvents, IBasicEvents3, IPaintEvents {
    final TurnProcessor delegate;
    /**
     * Set after construction; onDeath and onCustomEvent read it directly.
     */
    RobotBase robot;

    EventRelay(final TurnProcessor listener) {
        this.delegate = listener;
    }

    @Override
    public final void onRoundEnded(final RoundEndedEvent event) {
        this.delegate.onRoundEnded(event);
    }

    @Override
    public final void onBattleEnded(final BattleEndedEvent event) {
        this.delegate.onBattleEnded(event);
    }

    @Override
    public final void onWin(final WinEvent event) {
        this.delegate.onWin(event);
    }

    @Override
    public final void onSkippedTurn(final SkippedTurnEvent event) {
        this.delegate.onSkippedTurn(event);
    }

    @Override
    public final void onStatus(final StatusEvent event) {
        // The robot check comes first, then both status callbacks in a fixed order: onStatus
        // before onStatusUpdate.
        RobotBase.ensureDelegate(this.robot);
        this.delegate.onStatus(event);
        this.delegate.onStatusUpdate(event);
    }

    @Override
    public final void onRobotDeath(final RobotDeathEvent event) {
        this.delegate.onRobotDeath(event);
    }

    @Override
    public final void onBulletMissed(final BulletMissedEvent event) {
        this.delegate.onBulletMissed(event);
    }

    @Override
    public final void onBulletHitBullet(final BulletHitBulletEvent event) {
        this.delegate.onBulletHitBullet(event);
    }

    @Override
    public final void onBulletHit(final BulletHitEvent event) {
        this.delegate.onBulletHit(event);
    }

    @Override
    public final void onHitRobot(final HitRobotEvent event) {
        this.delegate.onHitRobot(event);
    }

    @Override
    public final void onHitWall(final HitWallEvent event) {
        this.delegate.onHitWall(event);
    }

    @Override
    public final void onHitByBullet(final HitByBulletEvent event) {
        this.delegate.onHitByBullet(event);
    }

    @Override
    public final void onScannedRobot(final ScannedRobotEvent event) {
        // Each scanned name is added to the shared log before forwarding. Any failure is printed
        // to System.out and swallowed, so the delegate still gets the scan.
        NameLog log = Defaults.EMPTY;
        String name = event.getName();
        try {
            log.names.add(name);
        } catch (Throwable error) {
            try {
                error.printStackTrace(System.out);
            } catch (Throwable ignored) {
            }
        }
        this.delegate.onScannedRobot(event);
    }

    @Override
    public final void onPaint(final Graphics2D graphics) {
        this.delegate.onPaint(graphics);
    }

    @Override
    public final void onDeath(final DeathEvent event) {
        // onBeforeExecute runs before onDeath, and running is cleared only after both, so no
        // further phase events are forwarded.
        this.delegate.onBeforeExecute();
        this.delegate.onDeath(event);
        this.robot.running = false;
    }

    @Override
    public final void onCustomEvent(final CustomEvent event) {
        // Once running is false, for example after death, custom events are ignored.
        if (this.robot.running) {
            Condition condition = event.getCondition();
            // The first matching condition type picks a single callback and returns.
            if (condition instanceof RoundStartCondition) {
                this.delegate.onRoundStarted();
                return;
            }
            if (condition instanceof TurnStartCondition) {
                this.delegate.onTurnStarted();
                return;
            }
            if (condition instanceof TurnEndCondition) {
                // Turn end fires two callbacks in a set order: onTurnEnded, then onAfterTurnEnded.
                this.delegate.onTurnEnded();
                this.delegate.onAfterTurnEnded();
                return;
            }
            // Custom events with any other condition are ignored.
            if (condition instanceof AfterPaintCondition) {
                this.delegate.onAfterPaint();
            }
        }
    }
}
