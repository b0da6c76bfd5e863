/*
 * Aims and fires the gun each turn from a learned record of where enemies went. writeTo first
 * settles the waves sent on earlier turns: when a freshly scanned enemy has been passed, its angle
 * off the wave's bearing, scaled by the escape angle, is stored under the wave's features. It then
 * sends one new wave per enemy, turns each enemy's nearest stored records back into likely
 * positions, and hands those to Intersections.findDangerAngle for a single aim angle. It fires
 * when the gun will be cool. onStatus supplies the gun heading and clears the turn-to-turn state
 * at time 0.
 */
package app.surf;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import robocode.RobotStatus;
import robocode.StatusEvent;

/** Guess-factor gun: own waves record where each enemy went; the gun aims where the nearest recorded situations went. */
public final class SpeedDelegate implements RobotEventAdapter {
    private final TargetingContext context;
    private final Estimator estimator;
    private final WaveLookup waveLookup;
    private final StatsLookup statsLookup;
    private final IntPairFunction gunStats;
    /**
     * A wave is added here for every enemy on every turn, fired or not; each is removed once it
     * passes its enemy or the enemy is disabled.
     */
    private final List waves = new ArrayList();
    /**
     * Enemies the current aim can hit; the list sets the estimator's power on the next turn and is
     * what paint draws.
     */
    private List targets = new ArrayList();
    private double gunHeading;
    /**
     * NaN until the first aim of the round; paint draws nothing while it is NaN.
     */
    private double aim = Double.NaN;
    private Point origin;

    public SpeedDelegate(EventRouter eventRouter, TargetingContext context, Estimator estimator, WaveLookup waveLookup, StatsLookup statsLookup) {
        this.context = context;
        this.estimator = estimator;
        this.waveLookup = waveLookup;
        this.statsLookup = statsLookup;
        gunStats = GridCache.create(eventRouter, TargetStats::new);
    }

    @Override
    public final void onStatus(StatusEvent event) {
        RobotStatus status = event.getStatus();
        gunHeading = status.getGunHeadingRadians();
        // Time 0 starts a new round, so the waves and the aim from the last round are dropped.
        if (status.getTime() == 0L) {
            waves.clear();
            targets = new ArrayList();
            aim = Double.NaN;
        }
    }

    public final void writeTo(MovementControl control) {
        long time = context.getTime();
        for (Iterator it = waves.iterator(); it.hasNext();) {
            GunWave wave = (GunWave) it.next();
            HistoryEntry enemy = context.getTarget(wave.target);
            if (!enemy.isEnabled()) {
                it.remove();
            } else if (enemy.getTime() == time && wave.hasPassed(enemy.getState())) {
                double offset = TrigApprox.wrapSymmetric(GeometryUtils.directionAngle(wave.getOrigin(), enemy.getPosition()) - wave.bearing);
                double width = wave.getMaxEscapeAngle();
                // Offsets past 1.2 escape widths are not stored. Example: offset 0.3, width 0.6
                // and sign -1 store -0.5; an offset of 0.8 exceeds 0.72 and is dropped, though the
                // wave is still removed.
                if (Math.abs(offset) < width * 1.2) {
                    ((TargetStats) gunStats.apply(0, wave.target)).stats.add(wave.features, new WeightedAngle(offset / width * wave.sign, 1.0));
                }
                it.remove();
            }
        }
        List enemies = IterableUtils.toList(context.getEnemies());
        if (enemies.isEmpty()) {
            return;
        }
        // the power for the enemies the last aim could hit (all of them at first)
        double power = estimator.firePower(targets);
        origin = context.getRobotState().getPredictedPosition();
        // The probe is the wave a bullet of this power fired next turn from the predicted position
        // would make; its escape angle scales every enemy's records.
        Wave probe = new BulletSnapshot(new WaveKey(0, time + 1, power), origin);
        double width = probe.getMaxEscapeAngle();
        List views = new ArrayList();
        for (HistoryEntry enemy : (List<HistoryEntry>) enemies) {
            int index = enemy.getIndex();
            double bearing = GeometryUtils.directionAngle(origin, enemy.getPosition());
            double distance = GeometryUtils.distance(origin, enemy.getPosition());
            WaveRecord pair = statsLookup.latest(0, index);
            double[] features = GuessFactorTargeter.featureVector(waveLookup.latest(index), pair);
            NeighborSearch stats = ((TargetStats) gunStats.apply(0, index)).stats;
            // k is the ceiling of the square root of the stored count, capped at 50: 400 records
            // give 20, 3000 give 50, none gives 0.
            NeighborView nearest = stats.nearest(features, Math.min(50, (int) GeometryUtils.ceilToLong(Math.sqrt(stats.size()))));
            NeighborCollector positions = new NeighborCollector(nearest.size() + 1);
            if (nearest.isEmpty()) {
                // With no records, the enemy's current position stands alone at weight 1.
                positions.add(enemy.getPosition(), 1.0);
            } else {
                double[] weights = GaussianWeights.gaussianWeights(nearest);
                int i = 0;
                for (WeightedAngle rec : (List<WeightedAngle>) nearest.getItems()) {
                    // Each stored factor goes back through the escape width and the current sign
                    // to a point at the enemy's present distance; -0.5 with width 0.6 and sign -1
                    // lies 0.3 rad past the bearing.
                    positions.add(GeometryUtils.translatedPoint(origin, bearing + rec.angle * width * pair.sign, distance), weights[i++]);
                }
            }
            views.add(positions.build());
            waves.add(new GunWave(probe, index, bearing, features, pair.sign));
        }
        long[] mask = new long[1];
        // Bit i of mask set after the call puts enemies.get(i) into the targets below.
        aim = Intersections.findDangerAngle(origin, context.getBattlefield(), views, mask);
        targets = new ArrayList();
        // With no angle found, the gun points straight at the nearest enemy, and only that enemy
        // is a target.
        if (Double.isNaN(aim)) {
            HistoryEntry nearest = TargetSelector.nearest(origin, enemies);
            aim = GeometryUtils.directionAngle(origin, nearest.getPosition());
            targets.add(nearest);
        } else {
            for (int i = 0; i < enemies.size(); i++) {
                if ((mask[0] >>> i & 1L) != 0) {
                    targets.add(enemies.get(i));
                }
            }
        }
        control.setGunTurn(TrigApprox.wrapSymmetric(aim - gunHeading));
        // Heat at or below one turn's cooling reaches zero by the next turn, so the shot is
        // ordered now if the control accepts the power.
        if (context.getRobotState().getGunHeat() <= context.getGunCoolingRate() && control.canFire(power)) {
            control.setFirePower(power);
        }
    }

    public final void paint(Canvas canvas) {
        if (Double.isNaN(aim)) {
            return;
        }
        canvas.setColor(Color.RED);
        for (HistoryEntry target : (List<HistoryEntry>) targets) {
            canvas.drawRadialLine(origin, aim, 0.0, GeometryUtils.distance(origin, target.getPosition()));
            canvas.drawMarker(target.getPosition());
        }
    }

    /** One of our waves toward one enemy, with the situation it was sent in. */
    private static final class GunWave extends AbstractWave {
        final int target;
        final double bearing;
        final double[] features;
        /**
         * Sign from the stats record at send time; it maps the angle offset to the stored factor,
         * and back again when aiming.
         */
        final int sign;

        GunWave(Wave wave, int target, double bearing, double[] features, int sign) {
            super(wave);
            this.target = target;
            this.bearing = bearing;
            this.features = features;
            this.sign = sign;
        }
    }
}
