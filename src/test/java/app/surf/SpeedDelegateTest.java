package app.surf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import org.junit.jupiter.api.Test;

import robocode.RobotStatus;
import robocode.StatusEvent;

/** The gun: guess factors recorded when its waves pass, aim from the nearest recorded situations, shots only when allowed. */
class SpeedDelegateTest {
    private static final double POWER = 3.0;
    /** Enemy movement situations with different features (standing, full speed). */
    private static final MovementFeatures STANDING = MovementFeatures.EMPTY;
    private static final MovementFeatures RUNNING = new MovementFeatures(-1, 8, 0, 0, 0, 0, 500, 500, 10, 1, 1, 0, 0);

    private long time;
    private double gunHeat;
    private double energy = 100;
    private MovementFeatures situation = STANDING;
    private final TargetHistory enemy = new TargetHistory(1);
    private final List<Double> turns = new ArrayList<>();
    private final List<Double> powers = new ArrayList<>();
    private final SpeedDelegate gun;
    private final MovementControl control;

    SpeedDelegateTest() {
        // Every method other than getGunHeat answers (400, 300), so every position the gun asks
        // for is the robot's own.
        RobotView robot = proxy(RobotView.class, (name, args) -> name.equals("getGunHeat") ? gunHeat : new MutablePointImpl(400, 300));
        TargetingContext context = proxy(TargetingContext.class, (name, args) -> switch (name) {
            case "getTime" -> time;
            case "getEnemies" -> List.of(enemy);
            case "getTarget" -> enemy;
            case "getRobotState" -> robot;
            case "getBattlefield" -> new FixedBattlefield(800, 600);
            case "getGunCoolingRate" -> 0.1;
            default -> null;
        });
        // Every wave gets the situation set when its turn runs, which is how the two tests tie a
        // factor to a situation.
        WaveLookup moves = proxy(WaveLookup.class, (name, args) -> situation);
        StatsLookup pairs = proxy(StatsLookup.class, (name, args) -> WaveRecord.EMPTY);
        // The router hands back whatever is posted to it, as post does.
        EventRouter router = proxy(EventRouter.class, (name, args) -> args[0]);
        // A fixed power of 3 gives bullets a speed of 20 - 3 × 3 = 11.
        gun = new SpeedDelegate(router, context, samples -> POWER, moves, pairs);
        FiringGun firing = new FiringGun(proxy(RobotControl.class, (name, args) -> name.equals("getEnergy") ? energy : null));
        control = proxy(MovementControl.class, (name, args) -> switch (name) {
            case "setGunTurn" -> turns.add((Double) args[0]);
            case "setFirePower" -> powers.add((Double) args[0]);
            case "canFire" -> firing.canFire((Double) args[0]);
            default -> null;
        });
    }

    @Test
    void recordsTheGuessFactorWhenTheWaveReachesTheEnemyAndAimsByIt() throws Exception {
        // no data: straight at the enemy, 200 north of the robot, then 0.3 right of north
        assertEquals(0.0, turn(10, 0.0), 0.02);
        // the wave sent at 10 (speed 11, leaving at 11) is still short of the enemy: nothing recorded yet
        assertEquals(0.3, turn(20, 0.3), 0.02);
        // it reaches the enemy at 29: guess factor 0.3 from north recorded, aim 0.3 beyond the enemy's bearing
        assertEquals(0.6, turn(29, 0.3), 0.02);
    }

    @Test
    void aimsAtTheGuessFactorOfTheNearestRecordedSituation() throws Exception {
        situation = RUNNING;
        turn(10, 0.0);
        situation = STANDING;
        turn(11, 0.0);
        // the RUNNING wave reaches the enemy at 29 (0.3 right), the STANDING wave at 30 (0.3 left)
        turn(29, 0.3);
        turn(30, -0.3);
        situation = RUNNING;
        // Both factors are now recorded; the current situation alone decides which one is nearest.
        assertEquals(0.3, turn(31, 0.0), 0.02);
        situation = STANDING;
        assertEquals(-0.3, turn(32, 0.0), 0.02);
    }

    @Test
    void asksForAShotOnlyWhenTheGunIsCoolNextTurnAndEnergyIsLeft() throws Exception {
        // With cooling at 0.1 per turn, a heat of 0.2 is still 0.1 next turn, so no shot is asked
        // for. A heat of 0.1 reaches 0.
        gunHeat = 0.2;
        turn(10, 0.0);
        assertEquals(List.of(), powers);
        gunHeat = 0.1;
        turn(11, 0.0);
        assertEquals(List.of(POWER), powers);
        powers.clear();
        // Energy only 0.01 above the shot's power is too little: no shot is asked for.
        energy = POWER + 0.01;
        turn(12, 0.0);
        assertEquals(List.of(), powers);
    }

    /** One turn at {@code t}, the enemy scanned 200 from the robot at {@code angle}; returns the gun turn ordered. */
    private double turn(long t, double angle) throws Exception {
        time = t;
        // The enemy sits 200 from (400, 300) at the given angle, measured clockwise from north.
        enemy.addState(new RobotSample(1, t, 100, 0, 0, new MutablePointImpl(400 + 200 * Math.sin(angle), 300 + 200 * Math.cos(angle))));
        gun.onStatus(new StatusEvent(status(t)));
        // Cleared after onStatus, so only the turn ordered by writeTo is counted.
        turns.clear();
        gun.writeTo(control);
        assertEquals(1, turns.size());
        return turns.get(0);
    }

    private static <T> T proxy(Class<T> type, BiFunction<String, Object[], Object> answers) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type },
                (p, m, args) -> answers.apply(m.getName(), args)));
    }

    /** A status with the gun pointing north. */
    private static RobotStatus status(long time) throws Exception {
        Constructor<RobotStatus> c = RobotStatus.class.getDeclaredConstructor(double.class, double.class, double.class,
                double.class, double.class, double.class, double.class, double.class, double.class, double.class,
                double.class, double.class, int.class, int.class, int.class, int.class, long.class);
        c.setAccessible(true);
        return c.newInstance(100.0, 400.0, 300.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1, 0, 0, 1, time);
    }
}
