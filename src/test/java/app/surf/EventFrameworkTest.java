/*
 * Tests listener wiring and per-turn dispatch without a Robocode host. A subscription router links
 * listeners to broadcasters. A Proxy implements the robot peer, collecting custom-event conditions
 * and using rescan() to deliver the next turn. deliverTurn replays status, scan, paint and the
 * true conditions by falling priority. The Recorder's call list then shows the order in which the
 * robot's relay calls listeners, and that nothing reaches them after death.
 */
package app.surf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import robocode.Condition;
import robocode.CustomEvent;
import robocode.DeathEvent;
import robocode.ScannedRobotEvent;
import robocode.StatusEvent;
import robocode.robotinterfaces.IAdvancedEvents;
import robocode.robotinterfaces.IBasicEvents3;
import robocode.robotinterfaces.IPaintEvents;
import robocode.robotinterfaces.peer.ITeamRobotPeer;

/** Posting wires listeners to subjects; the relay calls them in a fixed order each turn and not after death. */
class EventFrameworkTest {
    /** Listener of robot events and mouse moves, and of turns, which no subject in the test serves. */
    static final class Posted implements RobotEventAdapter, MouseMoveListener, MoveCommandListener {
        /**
         * No broadcaster in the test serves this callback, which triggers the warning checked
         * below.
         */
        @Override public void onMoveCommand() {}
    }

    /** Robot event listener recording the calls it gets. */
    static final class Recorder implements RobotEventAdapter {
        /**
         * The list is shared with the test, so every listener call appends its name in the order
         * received.
         */
        final List<String> calls;
        Recorder(List<String> calls) { this.calls = calls; }
        @Override public void onStatus(StatusEvent e) { calls.add("onStatus"); }
        @Override public void onStatusUpdate(StatusEvent e) { calls.add("onStatusUpdate"); }
        @Override public void onRoundStarted() { calls.add("onRoundStarted"); }
        @Override public void onTurnStarted() { calls.add("onTurnStarted"); }
        @Override public void onScannedRobot(ScannedRobotEvent e) { calls.add("onScannedRobot"); }
        @Override public void onTurnEnded() { calls.add("onTurnEnded"); }
        @Override public void onAfterTurnEnded() { calls.add("onAfterTurnEnded"); }
        @Override public void onPaint(Graphics2D g) { calls.add("onPaint"); }
        @Override public void onAfterPaint() { calls.add("onAfterPaint"); }
        @Override public void onDeath(DeathEvent e) { calls.add("onDeath"); }
        @Override public void onBeforeExecute() { calls.add("onBeforeExecute"); }
    }

    /**
     * System.out is swapped for a buffer and restored in finally even if the action throws. Line
     * separators become \n so expected text matches on any platform.
     */
    static String console(Runnable action) {
        PrintStream saved = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
        } finally {
            System.setOut(saved);
        }
        return bytes.toString().replace(System.lineSeparator(), "\n");
    }

    @Test
    void postWiresEachListenerToItsSubjectAndWarnsOfOneWithout() {
        // Only robot-event and mouse broadcasters are registered, so of Posted's three listener
        // interfaces, MoveCommandListener finds no subject.
        EventRouter router = new SubscriptionRouter(new HandlerRegistry());
        RobotEventBroadcaster robotEvents = router.registerHandlers(new RobotEventBroadcaster());
        MouseEventBroadcaster mouseEvents = router.registerHandlers(new MouseEventBroadcaster());
        Posted posted = new Posted();

        // post must return the very listener it was given.
        String out = console(() -> assertSame(posted, router.post(posted)));

        assertEquals(" listener MoveCommandListener of " + Posted.class.getName() + " matches no subject\n", out);
        assertEquals(List.of(posted), robotEvents.getListeners());
        assertEquals(List.of(posted), mouseEvents.getListeners());
    }

    @Test
    void eachPaintStartsFromTheDefaultColorOnTheGraphicsItIsGiven() {
        EventRouter router = new SubscriptionRouter(new HandlerRegistry());
        PaintDispatcher painting = router.registerHandlers(new PaintDispatcher());
        router.post((PaintListener) canvas -> canvas.fillPoint(new MutablePointImpl(5, 5)));
        Graphics2D first = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).createGraphics();
        Graphics2D second = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).createGraphics();
        // The second graphics starts with another color, so ending at the default color in both
        // shows that each paint starts from the default rather than from the graphics' color.
        second.setColor(Color.WHITE);

        painting.onPaint(first);
        painting.onPaint(second);

        assertEquals(Graphics2DCanvas.DEFAULT_COLOR, first.getColor());
        assertEquals(Graphics2DCanvas.DEFAULT_COLOR, second.getColor());
    }

    /**
     * Filled by startRobot and its peer, then read by the tests; JUnit makes a new instance per
     * test method, so each test starts empty.
     */
    final List<String> calls = new ArrayList<>();
    final List<Condition> conditions = new ArrayList<>();
    int turns;

    /** A robot whose logic is the recorder, on a peer whose rescan() delivers the next turn, two turns in all. */
    RobotBase startRobot() {
        // logic is a static field of RobotBase, so it is cleared here for createDelegate to run
        // for this robot.
        RobotBase.logic = null;
        RobotBase robot = new RobotBase() {
            @Override
            protected RobotLogic createDelegate(EventRouter router, RobotControl control) {
                calls.add("createDelegate");
                router.post(new Recorder(calls));
                return new NoOpRobotLogic();
            }
        };
        // The proxy acts only on addCustomEvent and rescan; every other peer call returns null.
        robot.setPeer((ITeamRobotPeer) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {ITeamRobotPeer.class}, (proxy, method, args) -> {
                if (method.getName().equals("addCustomEvent")) {
                    conditions.add((Condition) args[0]);
                } else if (method.getName().equals("rescan")) {
                    calls.add("rescan");
                    // The first rescan delivers turn two; the second ends run() by clearing
                    // running, which gives two turns in all.
                    if (++turns < 2) {
                        deliverTurn(robot);
                    } else {
                        robot.running = false;
                    }
                }
                return null;
            }));
        // With no peer in the shared name log, opening a log file falls back to a console sink.
        Defaults.EMPTY.peer = null;
        // Turn one is delivered here, before run() is called.
        deliverTurn(robot);
        return robot;
    }

    /** Delivers one turn's events as Robocode does: by falling priority, conditions only when their test() holds. */
    void deliverTurn(RobotBase robot) {
        IAdvancedEvents advanced = robot.getAdvancedEventListener();
        IBasicEvents3 basic = (IBasicEvents3) robot.getBasicEventListener();
        IPaintEvents paint = robot.getPaintEventListener();
        // Reverse key order runs the highest priority first: Status 99, RoundStart 98, TurnStart
        // 97, scan 10, TurnEnd 6, paint 5, AfterPaint 0.
        TreeMap<Integer, Runnable> byPriority = new TreeMap<>(Comparator.reverseOrder());
        byPriority.put(99, () -> basic.onStatus(new StatusEvent(null)));
        byPriority.put(10, () -> basic.onScannedRobot(new ScannedRobotEvent("sample.Walls", 100, 0, 200, 0, 8, false)));
        byPriority.put(5, () -> paint.onPaint(null));
        for (Condition condition : conditions) {
            if (condition.test()) {
                // assertNull fails if a condition shares a priority with another event, which
                // would otherwise replace that event in the map.
                assertNull(byPriority.put(condition.getPriority(), () -> advanced.onCustomEvent(new CustomEvent(condition))));
            }
        }
        byPriority.values().forEach(Runnable::run);
    }

    @Test
    void turnsCallListenersInFixedOrderFromTickZeroStatusToTick() {
        startRobot().run();

        List<String> turn = List.of("onStatus", "onStatusUpdate", "onTurnStarted", "onScannedRobot",
            "onTurnEnded", "onAfterTurnEnded", "onPaint", "onAfterPaint", "onBeforeExecute", "rescan");
        List<String> expected = new ArrayList<>(List.of("createDelegate"));
        expected.addAll(turn);
        // onRoundStarted appears only in the first turn, after createDelegate, onStatus and
        // onStatusUpdate, because RoundStartCondition tests true once.
        expected.add(3, "onRoundStarted");
        expected.addAll(turn);
        assertEquals(expected, calls);
    }

    @Test
    void noCallbacksAfterDeath() {
        RobotBase robot = startRobot();
        calls.clear();
        // After death, each condition is fed straight to the custom-event listener, and none of
        // them may reach the recorder.
        robot.getBasicEventListener().onDeath(new DeathEvent());
        for (Condition condition : conditions) {
            robot.getAdvancedEventListener().onCustomEvent(new CustomEvent(condition));
        }
        robot.run();

        // Only onBeforeExecute and then onDeath are recorded: no turn callback runs, and rescan is
        // never called.
        assertEquals(List.of("onBeforeExecute", "onDeath"), calls);
    }
}
