/*
 * Drives the surf movement classes through interface fakes built from name-to-value maps. The
 * helpers build a context with the robot at (400, 300) heading north, enemies that report a fixed
 * sample, wave dangers of equal weight, and a registry holding given waves. They also provide a
 * recorder that captures the body turn and ahead order from one register call. The tests check the
 * side chosen in one-on-one surfing, the switch between two surf targets by enemy count, and that
 * searches with no enemy or wave still run. They also check melee risk and the melee escape
 * direction.
 */
package app.surf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

/** The surf movement: danger-led 1-v-1 surf, choice of surf by enemy count, searches that always find a path. */
class SurfMovementTest {
    /**
     * ENEMY is 300 due west of ME, on the same y.
     */
    private static final MutablePointImpl ME = new MutablePointImpl(400, 300);
    private static final MutablePointImpl ENEMY = new MutablePointImpl(100, 300);

    /** An interface instance answering the named methods with the given values; default methods run as written. */
    static <T> T fake(final Class<T> type, final Map<String, Object> values) {
        // Looks the map up on every call, so a value changed in a HashMap after creation changes
        // later answers. Default methods run their own body through invokeDefault, and any other
        // method returns null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (proxy, m, args) ->
                values.containsKey(m.getName()) ? values.get(m.getName())
                        : m.isDefault() ? InvocationHandler.invokeDefault(proxy, m, args) : null));
    }

    /** A context at the given time, the robot at ME heading north and standing, with the given enemies. */
    static Map<String, Object> context(final long time, final int others, final List enemies) {
        final RobotState me = new StatusRobotState(0, time, 100.0, ME, 0.0, 0.0, 0.0, 0.0, 0.0);
        final Map<String, Object> values = new HashMap<>();
        // The nested fake answers only getCurrentState, with the standing robot at ME.
        values.put("getRobotState", fake(RobotView.class, Map.of("getCurrentState", me)));
        values.put("getBattlefield", new FixedBattlefield(800, 600));
        values.put("getEnemies", enemies);
        // The same list serves as both the known and the ready enemies.
        values.put("getReadyTargets", enemies);
        values.put("getTime", time);
        values.put("getRoundNum", 0);
        values.put("getOthers", others);
        values.put("getRoundSnapshot", new RoundData(0, time, others));
        return values;
    }

    static HistoryEntry enemy(final Point position) {
        return fake(HistoryEntry.class, Map.of("getState", new RobotSample(1, 0, 100.0, 0.0, 0.0, position),
                "getIndex", 1, "isEnabled", true));
    }

    /** A wave danger with the given absolute angles, all of weight 1. */
    static WaveSnapshot danger(final double... angles) {
        final double[] weights = new double[angles.length];
        java.util.Arrays.fill(weights, 1.0);
        // Every angle gets weight 1.0 and an empty segment.
        final WaveSnapshot snapshot = new WaveSnapshot(angles[0], 1.0, 1, DoubleLists.wrap(angles),
                DoubleLists.wrap(weights), Collections.nCopies(angles.length, WaveSegment.EMPTY),
                new ShadowResult(LongBitSet.create(1, false)), new ShadowMap(11.0));
        // refreshBins runs once here, before the snapshot reaches any caller.
        snapshot.refreshBins();
        return snapshot;
    }

    static WaveRegistry registry(final List waves) {
        // Enemy and active waves both come from the given list, while getWaves is always empty.
        return new WaveRegistry() {
            @Override public Collection getEnemyWaves() { return waves; }
            @Override public Iterable getActiveWaves() { return waves; }
            @Override public Iterable getWaves() { return Collections.emptyList(); }
        };
    }

    /** The orders one register call of the runner writes: {bodyTurn, ahead}. */
    static double[] orders(final SurfTarget runner) {
        // An order that register never writes stays 0.0.
        final double[] orders = new double[2];
        final MovementControl control = (MovementControl) Proxy.newProxyInstance(MovementControl.class.getClassLoader(),
                new Class[] {MovementControl.class}, (proxy, m, args) -> {
                    if (m.getName().equals("setBodyTurn")) orders[0] = (Double) args[0];
                    if (m.getName().equals("setAhead")) orders[1] = (Double) args[0];
                    return null;
                });
        runner.register(control);
        return orders;
    }

    @Test
    void oneOnOneSurfMovesToTheSideOfTheWaveWithLessDanger() {
        // Bearing from the enemy to the robot. For ENEMY due west of ME this points east.
        final double headOn = GeometryUtils.directionAngle(ENEMY, ME);
        // side +1: danger head-on and clockwise of it (south of the robot), so the robot should go north
        for (int side = 1; side >= -1; side -= 2) {
            final TargetingContext context = fake(TargetingContext.class, context(20, 1, List.of(enemy(ENEMY))));
            final Wave wave = new BulletSnapshot(new WaveKey(1, 6, 3.0), ENEMY);
            final WaveSnapshot snapshot = danger(headOn, headOn + side * 0.25);
            // The projector returns the same snapshot for any wave, so the single wave carries the
            // chosen danger.
            final TargetingSystem aiming = new TargetingSystem(context, registry(List.of(wave)),
                    (Function) w -> snapshot, HitRateAccumulator::create);
            final double[] orders = orders(new SurfRunner(context, new TargetPointSource(context), aiming));
            assertNotEquals(0.0, orders[1], "the robot moves");
            // The robot heads north (0), so the body turn is the absolute heading; reversing adds
            // π. For side +1 the danger lies south, so cos(direction) > 0.5 requires moving within
            // 60° of north. For side -1 it requires moving within 60° of south.
            final double direction = orders[0] + (orders[1] < 0 ? Math.PI : 0.0);
            assertTrue(side * Math.cos(direction) > 0.5, "side " + side + ": moves away from the danger, direction " + direction);
        }
    }

    @Test
    void conditionalSurfPicksRiskSurfWhileTwoEnemiesAreAliveAndPreciseWithOne() {
        final List<String> calls = new ArrayList<>();
        final Map<String, Object> values = context(20, 2, List.of());
        final TargetingContext context = fake(TargetingContext.class, values);
        final SurfTarget[] targets = new SurfTarget[2];
        for (int i = 0; i < 2; i++) {
            final String name = i == 0 ? "precise" : "risk";
            // Each target records its name on any call at all. The exact expected list therefore
            // also requires that construction and onRoundStart call neither target.
            targets[i] = (SurfTarget) Proxy.newProxyInstance(SurfTarget.class.getClassLoader(), new Class[] {SurfTarget.class},
                    (proxy, m, args) -> {
                        calls.add(name);
                        return null;
                    });
        }
        final ConditionalSurf surf = new ConditionalSurf(context, targets[0], targets[1]);
        surf.onRoundStart();
        surf.register(null);
        // The fake reads values live, so the second register sees one enemy left.
        values.put("getOthers", 1);
        surf.register(null);
        assertEquals(List.of("risk", "precise"), calls);
    }

    @Test
    void warmUpSearchWithNoEnemyKnownDoesNotThrowAndGivesOrders() {
        // Run 0 is one-on-one with HitRateAccumulator and TargetPointSource. Run 1 is melee with
        // WaveEvaluator and SurfPointSource. Both use time 0, no enemies and no waves.
        for (int melee = 0; melee < 2; melee++) {
            final TargetingContext context = fake(TargetingContext.class, context(0, 1 + melee, List.of()));
            final Function projector = w -> danger(GeometryUtils.directionAngle(((Wave) w).getOrigin(), ME));
            final TargetingSystem aiming = new TargetingSystem(context, registry(List.of()), projector,
                    melee == 0 ? HitRateAccumulator::create : WaveEvaluator::new);
            final WaveSource source = melee == 0 ? new TargetPointSource(context) : new SurfPointSource(context);
            final SurfRunner runner = new SurfRunner(context, source, aiming);
            // The test passes if orders returns without throwing; the values are not checked.
            orders(runner);
        }
    }

    @Test
    void meleeRiskIsTakenAtThePointAheadOfTheHeading() {
        // an evaluator that stops at the first step and values no hit, so its evaluation is the risk met on the way
        final WaveCondition stopAtOnce = new WaveCondition() {
            @Override public WaveCondition next() { return this; }
            @Override public double getValue() { return 0.0; }
            @Override public boolean isMatched() { return true; }
            @Override public boolean matches(final MotionState wave, final Function robotState) { return true; }
        };
        // The only enemy is 150 due north of ME.
        final WaveEvaluator evaluator = new WaveEvaluator(new RobotSample(0, 0, 100.0, 0.0, 0.0, ME),
                List.of(enemy(new MutablePointImpl(400, 450))), List.of(), stopAtOnce);
        final double[] risk = new double[2];
        for (int i = 0; i < 2; i++) {
            // from ME, heading north toward the enemy 150 away, then south away from it
            final Evaluator step = evaluator.withEnemy(new RobotSample(0, 0, 100.0, 0.0, 0.0, ME));
            // i = 0 heads north (0) toward the enemy, and i = 1 heads south (π) away from it.
            step.shouldStop(new RobotSample(0, 1, 100.0, i * Math.PI, 0.0, ME), MoveDelta.ZERO, null);
            risk[i] = step.getEvaluation();
        }
        // The factor 1000 requires the risk toward the enemy to dominate, not merely exceed, the
        // risk away from it.
        assertTrue(risk[0] > 1000 * risk[1], "heading at the enemy " + risk[0] + ", away " + risk[1]);
    }

    @Test
    void meleeSurfMovesAwayFromANearEnemy() {
        // The near enemy is 80 east. The other, at (700, 550), lies north-east and farther away.
        final List enemies = List.of(enemy(new MutablePointImpl(480, 300)), enemy(new MutablePointImpl(700, 550)));
        final TargetingContext context = fake(TargetingContext.class, context(20, 2, enemies));
        // No waves and a null projector leave the enemies' positions as the only input to the
        // choice.
        final TargetingSystem aiming = new TargetingSystem(context, registry(List.of()), w -> null, WaveEvaluator::new);
        final double[] orders = orders(new SurfRunner(context, new SurfPointSource(context), aiming));
        final double direction = orders[0] + (orders[1] < 0 ? Math.PI : 0.0);
        // A negative sine means a westward component, so sin < -0.5 requires moving within 60° of
        // due west.
        assertTrue(Math.sin(direction) < -0.5, "moves west, away from the enemy 80 east: direction " + direction);
    }
}
