/*
 * Base for the robot entry point: the framework hands over a peer through setPeer, then calls run,
 * which loops ticking the shared logic and rescanning. The router, peer wrapper, event relay and
 * mouse broadcaster are static and built once per class load, so every instance shares them.
 * Subclasses supply the logic through createDelegate, which ensureDelegate calls at most once.
 */
package app.surf;

import java.io.PrintStream;

import robocode.robotinterfaces.IAdvancedEvents;
import robocode.robotinterfaces.IBasicEvents;
import robocode.robotinterfaces.IInteractiveEvents;
import robocode.robotinterfaces.IPaintEvents;
import robocode.robotinterfaces.ITeamEvents;
import robocode.robotinterfaces.peer.IBasicRobotPeer;
import robocode.robotinterfaces.peer.ITeamRobotPeer;

public abstract class RobotBase implements RobotEntry, Runnable {
    static final EventRouter router;
    static final PeerRobot robotControl;
    private static final EventRelay relay;
    private static final MouseEventBroadcaster interactiveListener;
    static volatile RobotLogic logic = null;
    /**
     * Keeps run looping; set to true when a peer is attached.
     */
    boolean running;
    private ITeamRobotPeer peer;

    public final void setPeer(IBasicRobotPeer basePeer) {
        peer = (ITeamRobotPeer) basePeer;
        robotControl.peer = peer;
        Defaults.EMPTY.peer = peer;
        // Registers four custom conditions with the peer, one each for round start, turn start,
        // turn end and after paint.
        peer.addCustomEvent(new RoundStartCondition());
        peer.addCustomEvent(new TurnStartCondition());
        peer.addCustomEvent(new TurnEndCondition());
        peer.addCustomEvent(new AfterPaintCondition());
        running = true;
    }

    public final void setOut(PrintStream out) {}

    @Override
    public final void run() {
        // Lets the gun turn independently of the body, and the radar independently of the gun.
        peer.setAdjustGunForBodyTurn(true);
        peer.setAdjustRadarForGunTurn(true);
        while (running) {
            // Each pass runs one tick of the relay's delegate before asking the peer to rescan.
            relay.delegate.tick();
            peer.rescan();
        }
    }

    public final Runnable getRobotRunnable() {
        return this;
    }

    public final IBasicEvents getBasicEventListener() {
        return relay;
    }

    public final IAdvancedEvents getAdvancedEventListener() {
        return relay;
    }

    public final ITeamEvents getTeamEventListener() {
        // No team events are delivered to this robot.
        return null;
    }

    public final IPaintEvents getPaintEventListener() {
        return relay;
    }

    public final IInteractiveEvents getInteractiveEventListener() {
        return interactiveListener;
    }

    protected abstract RobotLogic createDelegate(EventRouter router, RobotControl robot);

    protected RobotBase() {
        // The relay is static, so it always points at the most recently constructed robot.
        relay.robot = this;
    }

    // creates the shared robot logic once, on first use
    static void ensureDelegate(RobotBase robot) {
        // Double-checked locking: the volatile field lets later callers skip the lock once the
        // logic exists.
        if (logic == null) {
            synchronized (RobotBase.class) {
                if (logic == null) {
                    logic = robot.createDelegate(router, robotControl);
                }
            }
        }
    }

    static {
        // Order matters: the router must exist before handlers are registered with it, and the
        // relay is built from the processor that registration returns.
        router = new SubscriptionRouter(new HandlerRegistry());
        robotControl = new PeerRobot();
        TurnProcessor processor = (TurnProcessor) router.registerHandlers(new RobotEventBroadcaster());
        relay = new EventRelay(processor);
        interactiveListener = (MouseEventBroadcaster) router.registerHandlers(new MouseEventBroadcaster());
    }
}
