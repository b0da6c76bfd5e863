/*
 * Tests RadarController's choice between a full sweep and a lock with overshoot. Each case builds
 * stub robot and context objects that answer by method name, then delivers one StatusEvent
 * carrying the radar heading and time. It then calls writeTo on a MovementControl proxy that
 * records every setRadarTurn argument. Enemies are TargetHistory objects holding one sample each.
 */
package app.surf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import robocode.RobotStatus;
import robocode.StatusEvent;

/** The radar's rule: turn round while an alive enemy is unknown or the oldest scan is stale, else lock on the oldest. */
class RadarControllerTest {
    private static final double INF = Double.POSITIVE_INFINITY;

    /**
     * An infinite turn is the sweep order, expected in three cases. The first has no enemy known.
     * The second has two alive but one known. The third has the only enemy last scanned at 5 and
     * asked at 20, so the scan is 15 turns old; the lock tests use an age of 1.
     */
    @Test
    void turnsRoundUntilEveryAliveEnemyIsKnownAndWhenTheOldestScanIsStale() throws Exception {
        assertEquals(INF, radarTurn(1, 5, 0.0));
        assertEquals(INF, radarTurn(2, 5, 0.0, enemy(1, 5, 400, 500)));
        assertEquals(INF, radarTurn(1, 20, 0.0, enemy(1, 5, 400, 500)));
    }

    @Test
    void locksOntoTheEnemyFromThePredictedPositionWithOvershoot() throws Exception {
        // from (400, 300) the enemy at (400, 500) is due north; the radar points east
        double turn = radarTurn(1, 6, Math.PI / 2, enemy(1, 5, 400, 500));
        // The exact turn north from east is -π/2. The allowed band up to 0.3 further is the
        // overshoot past the enemy's bearing.
        assertTrue(turn < -Math.PI / 2 && turn > -Math.PI / 2 - 0.3, "turn " + turn);
        // the radar points just past north: it turns back across the enemy
        turn = radarTurn(1, 6, -0.05, enemy(1, 5, 400, 500));
        // From -0.05 the exact turn is +0.05, so the band above it again shows an overshoot of up
        // to 0.3.
        assertTrue(turn > 0.05 && turn < 0.35, "turn " + turn);
    }

    @Test
    void locksOntoTheEnemyScannedLongestAgoInMelee() throws Exception {
        // north scanned at 10, east (oldest) at 8: the radar, pointing north, turns east and past it
        double turn = radarTurn(2, 12, 0.0, enemy(1, 10, 400, 500), enemy(2, 8, 600, 300));
        // The enemy at (600, 300) is east, a +π/2 turn from north. The band shows the radar picks
        // the scan at time 8 over the newer one at 10.
        assertTrue(turn > Math.PI / 2 && turn < Math.PI / 2 + 0.3, "turn " + turn);
    }

    /**
     * Builds a history with one sample at the given time and position, so that time is the enemy's
     * last scan.
     */
    private static HistoryEntry enemy(int index, long time, double x, double y) {
        TargetHistory enemy = new TargetHistory(index);
        enemy.addState(new RobotSample(index, time, 100, 0, 0, new MutablePointImpl(x, y)));
        return enemy;
    }

    /** Radar turn ordered in one turn at {@code time} with {@code others} alive, robot predicted at (400, 300). */
    private static double radarTurn(int others, long time, double radarHeading, HistoryEntry... enemies) throws Exception {
        Point predicted = new MutablePointImpl(400, 300);
        // Only getPredictedPosition answers, with (400, 300). Every other robot method returns
        // null.
        RobotView robot = proxy(RobotView.class, name -> name.equals("getPredictedPosition") ? predicted : null);
        List enemyList = Arrays.asList(enemies);
        TargetingContext context = proxy(TargetingContext.class, name -> switch (name) {
            case "getEnemies" -> enemyList;
            case "getOthers" -> others;
            case "getTime" -> time;
            case "getRobotState" -> robot;
            default -> null;
        });
        // Collects every setRadarTurn order so the check below can require exactly one per
        // writeTo.
        List<Double> turns = new ArrayList<>();
        MovementControl control = (MovementControl) Proxy.newProxyInstance(MovementControl.class.getClassLoader(),
                new Class[] { MovementControl.class }, (p, m, args) -> {
                    if (m.getName().equals("setRadarTurn")) {
                        turns.add((Double) args[0]);
                    }
                    return null;
                });
        RadarController radar = new RadarController(context);
        // onStatus must run before writeTo so the controller knows the radar heading and time of
        // this turn.
        radar.onStatus(new StatusEvent(status(radarHeading, time)));
        radar.writeTo(control);
        assertEquals(1, turns.size());
        return turns.get(0);
    }

    /**
     * Answers depend on the method name alone. Arguments are ignored, so overloads share one
     * answer.
     */
    private static <T> T proxy(Class<T> type, java.util.function.Function<String, Object> answers) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type },
                (p, m, args) -> answers.apply(m.getName())));
    }

    private static RobotStatus status(double radarHeading, long time) throws Exception {
        Constructor<RobotStatus> c = RobotStatus.class.getDeclaredConstructor(double.class, double.class, double.class,
                double.class, double.class, double.class, double.class, double.class, double.class, double.class,
                double.class, double.class, int.class, int.class, int.class, int.class, long.class);
        // setAccessible lets the test call the declared constructor whatever its access level.
        c.setAccessible(true);
        // Only the radar heading and the time vary between cases. All other values are the same
        // constants for every test.
        return c.newInstance(100.0, 400.0, 300.0, 0.0, 0.0, radarHeading, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1, 0, 0, 1, time);
    }
}
