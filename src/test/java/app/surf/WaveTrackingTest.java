package app.surf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import robocode.RobotDeathEvent;
import robocode.RobotStatus;
import robocode.ScannedRobotEvent;
import robocode.StatusEvent;

/** Enemy waves from energy drops, the set of living robots, and the shadow a bullet casts on a wave's circle. */
class WaveTrackingTest {
    final List<Object> posted = new ArrayList<>();
    RobotEventBroadcaster events;
    SimulationModel model;
    WaveModule waves;

    /** The tracking model and wave detection as the robot wires them, us at (400, 300) heading north. */
    void start(final int others) {
        final EventRouter inner = new SubscriptionRouter(new HandlerRegistry());
        final EventRouter router = new EventRouter() {
            // Every posted subject is kept, so a test can find objects the model posts itself,
            // such as the TargetTracker.
            @Override public <T> T post(final T subject) { posted.add(subject); return inner.post(subject); }
            @Override public <T> T registerHandlers(final T subscriber) { return inner.registerHandlers(subscriber); }
        };
        events = router.registerHandlers(new RobotEventBroadcaster());
        // The proxy answers each call by method name from this map. Any other method gets null,
        // which throws for a primitive return type.
        final Map<String, Object> setup = Map.of("getName", "me", "getOthers", others, "getNumRounds", 3,
                "getBattleFieldWidth", 800.0, "getBattleFieldHeight", 600.0, "getGunCoolingRate", 0.1);
        model = router.post(new SimulationModel(router, (RobotControl) Proxy.newProxyInstance(
                RobotControl.class.getClassLoader(), new Class[] {RobotControl.class}, (p, m, a) -> setup.get(m.getName()))));
        model.robot = () -> false;
        router.post(new RoundDispatcher(3));
        waves = router.post(new WaveModule(router, model));
    }

    /** The first events of a turn: our status, and at time 0 the round start. */
    void turn(final int round, final long time, final int others) throws Exception {
        // The arguments give energy 100 at (400, 300) with every heading, speed, turn and gun heat
        // zero, then others, round, 3 rounds and the time.
        final Constructor<RobotStatus> c = RobotStatus.class.getDeclaredConstructor(double.class, double.class,
                double.class, double.class, double.class, double.class, double.class, double.class, double.class,
                double.class, double.class, double.class, int.class, int.class, int.class, int.class, long.class);
        c.setAccessible(true);
        final StatusEvent status = new StatusEvent(c.newInstance(100.0, 400.0, 300.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                0.0, 0.0, 0.0, others, 0, round, 3, time));
        status.setTime(time);
        events.onStatus(status);
        events.onStatusUpdate(status);
        if (time == 0) {
            events.onRoundStarted();
        }
        events.onTurnStarted();
    }

    void scan(final String name, final long time, final double energy, final double bearing, final double distance) {
        final ScannedRobotEvent event = new ScannedRobotEvent(name, energy, bearing, distance, 0.0, 0.0, false);
        event.setTime(time);
        events.onScannedRobot(event);
    }

    void endTurn() {
        events.onTurnEnded();
        events.onAfterTurnEnded();
    }

    @Test
    void anEnergyDropBetweenScansIsAWaveOfThatPowerFromWhereTheEnemyWasAtFireTime() throws Exception {
        start(1);
        turn(0, 0, 1);
        endTurn();
        turn(0, 40, 1);
        scan("enemy", 40, 100.0, Math.PI / 2, 200.0);
        endTurn();
        assertEquals(0, waves.waveList.getEnemyWaves().size(), "no wave without a drop");
        turn(0, 41, 1);
        // The enemy is due east at 200, so at tick 40 it stood at (600, 300). The drop from 100 to
        // 98 gives power 2, fired at the last scan, from there rather than from 210 east.
        scan("enemy", 41, 98.0, Math.PI / 2, 210.0);
        endTurn();

        assertEquals(1, waves.waveList.getEnemyWaves().size());
        final Wave wave = (Wave) waves.waveList.getEnemyWaves().iterator().next();
        assertEquals(1, wave.getIndex());
        assertEquals(2.0, wave.getPower(), 1e-9);
        assertEquals(40, wave.getFireTime());
        assertEquals(600.0, wave.getOrigin().getX(), 1e-6);
        assertEquals(300.0, wave.getOrigin().getY(), 1e-6);
    }

    @Test
    void aShootersEnergyGainIsMatchedToTheDropItsBulletCausedPastAnOlderDropOfTheVictim() throws Exception {
        // a at (400, 500) fires power 2 at b, 140 east of it, after b fired power 1; b loses 10, then a gains 6;
        // c is seen at 40 only, so the changes since then stay queued
        start(3);
        // b sits at (540, 500), 140 east of a at (400, 500). At speed 14, a's power-2 bullet from
        // tick 40 covers that in ten ticks, before b's drop shows at 52. A power-2 hit costs 4*2 +
        // 2*(2-1) = 10 and gives the shooter 3*2 = 6, which is a's rise from 98 to 104.
        final double bBearing = Math.atan2(140, 200), bDistance = Math.hypot(140, 200);
        final long[] times = {0, 40, 41, 42, 48, 52, 53};
        // Rows follow times and columns are a, b, c. A 0 means that robot is not scanned that
        // turn.
        final double[][] energies = {{100, 100, 100}, {100, 100, 100}, {98, 100, 0}, {98, 99, 0}, {0, 99, 0}, {0, 89, 0}, {104, 0, 0}};
        for (int i = 0; i < times.length; i++) {
            turn(0, times[i], 3);
            if (energies[i][0] > 0) scan("a", times[i], energies[i][0], 0.0, 200.0);
            if (energies[i][1] > 0) scan("b", times[i], energies[i][1], bBearing, bDistance);
            if (energies[i][2] > 0) scan("c", times[i], energies[i][2], -2.0, 250.0);
            endTurn();
        }
        assertEquals(2, waves.waveList.getEnemyWaves().size());
        for (final Object o : waves.waveList.getEnemyWaves()) {
            final BulletWave wave = (BulletWave) o;
            // a's wave is matched to the hit on b and ends; b's own wave flies on
            assertEquals(wave.getIndex() == 2, wave.isActive(), "wave of robot " + wave.getIndex());
        }
    }

    @Test
    void aRoundStartMakesEveryRobotAliveAndAReportedDeathRemovesIt() throws Exception {
        start(2);
        TargetTracker tracker = null;
        for (final Object o : posted) {
            if (o instanceof TargetTracker) {
                tracker = (TargetTracker) o;
            }
        }
        assertNotNull(tracker);
        for (int round = 0; round < 2; round++) {
            // The round start revives b, who died in the previous round.
            turn(round, 0, 2);
            scan("a", 0, 100.0, 1.0, 300.0);
            scan("b", 0, 100.0, -1.0, 300.0);
            assertEquals("[0, 1, 2]", String.valueOf(tracker.getAlive()), "round " + round);
            // an enemy wave has every other robot as its possible target
            final Wave wave = new BulletSnapshot(new WaveKey(1, 5, 2.0), new MutablePointImpl(100, 100));
            // The shooter, robot 1, is left out; we (0) and robot 2 remain.
            assertEquals("[0, 2]", String.valueOf(WaveMath.othersAliveAtFire(model, wave)));
            endTurn();
            turn(round, 1, 2);
            events.onRobotDeath(new RobotDeathEvent("b"));
            assertEquals("[0, 1]", String.valueOf(tracker.getAlive()), "round " + round);
            endTurn();
        }
    }

    /** Distance from the target to the point where the ray at the given angle meets the line y = lineY. */
    static double reach(final Point target, final double angle, final double lineY) {
        // Angles run clockwise from north, so cos is the y part of a unit step along the ray. For
        // example, dy 3 at cos 0.6 gives a reach of 5.
        return Math.abs((lineY - target.getY()) / Math.cos(angle));
    }

    /** The shadow's {min, max} angle when the wave from (400, 300) is between radii 67 and 81 of a robot at (x, y). */
    static double[] shadow(final double x, final double y) {
        final Shadow shadow = new Shadow(new MutablePointImpl(400, 300));
        // (340, 220) is 60 west and 80 south, 100 away. Its nearest corner, 18 closer on each
        // axis, is about 75 away, so the ring between 67 and 81 cuts the robot.
        shadow.updateIntersection(81, 67, x, y);
        return new double[] {shadow.minAngle(), shadow.maxAngle()};
    }

    @Test
    void aRobotMirroredAcrossTheWavesCentreGetsTheMirroredShadow() {
        // 100 from the centre, the wave part way across the robot: south-west, and its mirror images north-west and south-east
        final double[] southWest = shadow(340, 220), northWest = shadow(340, 380), southEast = shadow(460, 220);
        // Mirroring north to south maps angle a to PI - a, which also swaps min and max.
        assertEquals(TrigApprox.wrapSymmetric(Math.PI - southWest[1]), northWest[0], 1e-6);
        assertEquals(TrigApprox.wrapSymmetric(Math.PI - southWest[0]), northWest[1], 1e-6);
        // Mirroring east to west maps a to -a, again swapping min and max.
        assertEquals(-southWest[1], southEast[0], 1e-6);
        assertEquals(-southWest[0], southEast[1], 1e-6);
    }

    @Test
    void thePointsBulletPathSolverFindsLieOnTheWavesCircle() {
        // a bullet of power 2 (speed 14) fired east at time 10 from (100, 103): its first tick covers x 100..114, y 103
        final TrackedBullet bullet = new TrackedBullet(new BulletSnapshot(new WaveKey(0, 10, 2.0), new MutablePointImpl(100, 103)));
        bullet.heading = Math.PI / 2;

        // the segment passes through the wave's ring: it leaves the inner circle (5) and the outer one (10)
        final Point center = new MutablePointImpl(100, 100);
        // Tick 10 is the fire time, so the segment runs along y = 103 from x 100 to 114. It starts
        // 3 from the centre, inside radius 5, meets radius 5 at x 104 and radius 10 near x 109.5.
        final ShadowInterval through = BulletPathSolver.intersectionRange(bullet, 10, center, 10.0, 5.0);
        assertNotNull(through);
        final double[] radii = {reach(center, through.start, 103), reach(center, through.end, 103)};
        java.util.Arrays.sort(radii);
        assertEquals(5.0, radii[0], 0.01);
        assertEquals(10.0, radii[1], 0.01);

        // both ends outside the outer circle (5), which the segment cuts in a chord off its middle
        final Point side = new MutablePointImpl(106, 100);
        // From (106, 100) the ends are about 6.7 and 8.5 away and the nearest point is 3, so the
        // segment crosses radius 5 at x 102 and 110 and never reaches radius 1.
        final ShadowInterval chord = BulletPathSolver.intersectionRange(bullet, 10, side, 5.0, 1.0);
        assertNotNull(chord);
        assertEquals(5.0, reach(side, chord.start, 103), 0.01);
        assertEquals(5.0, reach(side, chord.end, 103), 0.01);
    }
}
