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
    static final EventRouter injector;
    static final PeerRobot eventsHub;
    private static final EventRelay dispatcher;
    private static final MouseEventBroadcaster interactiveListener;
    static volatile RobotLogic robotImpl = null;
    boolean running;
    private ITeamRobotPeer peer;

    public final void setPeer(IBasicRobotPeer basePeer) {
        peer = (ITeamRobotPeer) basePeer;
        eventsHub.peer = peer;
        Defaults.EMPTY.peer = peer;
        peer.addCustomEvent(new RoundStartCondition());
        peer.addCustomEvent(new TurnStartCondition());
        peer.addCustomEvent(new TurnEndCondition());
        peer.addCustomEvent(new AfterPaintCondition());
        running = true;
    }

    public final void setOut(PrintStream out) {}

    @Override
    public final void run() {
        peer.setAdjustGunForBodyTurn(true);
        peer.setAdjustRadarForGunTurn(true);
        while (running) {
            dispatcher.delegate.tick();
            peer.rescan();
        }
    }

    public final Runnable getRobotRunnable() {
        return this;
    }

    public final IBasicEvents getBasicEventListener() {
        return dispatcher;
    }

    public final IAdvancedEvents getAdvancedEventListener() {
        return dispatcher;
    }

    public final ITeamEvents getTeamEventListener() {
        return null;
    }

    public final IPaintEvents getPaintEventListener() {
        return dispatcher;
    }

    public final IInteractiveEvents getInteractiveEventListener() {
        return interactiveListener;
    }

    protected abstract RobotLogic createDelegate(EventRouter router, RobotControl robot);

    protected RobotBase() {
        dispatcher.state = this;
    }

    // creates the shared robot logic once, on first use
    static void ensureDelegate(RobotBase robot) {
        if (robotImpl == null) {
            synchronized (RobotBase.class) {
                if (robotImpl == null) {
                    robotImpl = robot.createDelegate(injector, eventsHub);
                }
            }
        }
    }

    static {
        injector = new SubscriptionRouter(new HandlerRegistry());
        eventsHub = new PeerRobot();
        TurnProcessor processor = (TurnProcessor) injector.registerHandlers(new RobotEventBroadcaster());
        dispatcher = new EventRelay(processor);
        interactiveListener = (MouseEventBroadcaster) injector.registerHandlers(new MouseEventBroadcaster());
    }
}
