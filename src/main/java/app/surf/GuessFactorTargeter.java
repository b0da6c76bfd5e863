/*
 * Learns where targets move relative to each wave and turns that into firing-angle distributions.
 * When a wave passes a target, or a bullet hit shows a position, logWaveSamples turns the observed
 * bearing into a fraction of the wave's escape angle. It stores that fraction, weighted by inverse
 * distance, in the per-source, per-target nearest-neighbour stores held in aimCache. createSegment
 * and updateSegment query those stores with the same feature vector at fire time to build a
 * WaveSegment. updateSegment rebuilds only when the store gained a sample after the segment was
 * made.
 */
package app.surf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import robocode.Bullet;
import robocode.HitByBulletEvent;

public final class GuessFactorTargeter implements WaveSegmenter, RoundAdapter, WaveAdapter {
  /**
   * Keyed by (sourceIndex, targetIndex); the (source, source) entry is a pooled store that
   * collects samples for every target of that source.
   */
  private final IntPairFunction<TargetStats> aimCache;
  private final TargetingContext battle;
  private final WaveLookup waves;
  private final StatsLookup statsLookup;

  public GuessFactorTargeter(EventRouter router, TargetingContext battle, WaveLookup waves, StatsLookup statsLookup) {
    this.battle = battle;
    this.aimCache = GridCache.create(router, TargetStats::new);
    this.waves = waves;
    this.statsLookup = statsLookup;
  }

  @Override
  public final void onWaveTick(MatchedWave wave, int index, long age) {
    int waveIndex = wave.getIndex();
    // A default history means no state was recorded for that robot at that age, so nothing is
    // logged.
    Kinematics fs = battle.getHistoryAt(index, age);
    if (fs == TargetingContext.DEFAULT_KINEMATICS) {
      return;
    }
    logWaveSamples(waveIndex, wave, fs.getPosition());
  }

  @Override
  public final void onBulletHit(int index, MatchedWave wave, HitByBulletEvent event) {
    Bullet bullet = event.getBullet();
    // The hit bullet's coordinates are used as the observed position.
    logWaveSamples(index, wave, new MutablePointImpl(bullet.getX(), bullet.getY()));
  }

  private void logWaveSamples(int sourceIndex, Wave wave, Point target) {
    // For each target alive at fire time, the offset between the observed bearing and the target's
    // fire-time bearing becomes x = offset / width × sign. For example, offset 0.3 with width 0.6
    // and sign −1 gives −0.5.
    double headingToMe = GeometryUtils.directionAngle(wave.getOrigin(), target);
    double width = wave.getMaxEscapeAngle();
    List<SampleEntry> entries = new ArrayList<>();
    DoubleArrayBuilder weightBins = new DoubleArrayBuilder(16);
    IntCursor it = WaveMath.othersAliveAtFire(battle, wave).iterator();
    while (it.hasNext()) {
      int targetIndex = it.next();
      TargetStats node = aimCache.apply(sourceIndex, targetIndex);
      // Bearings and features come from the tick before firing, which is the same age buildSegment
      // uses when aiming.
      long age = wave.getFireTime() - 1;
      Kinematics history = battle.getHistoryAt(targetIndex, age);
      MovementFeatures wKin = waves.lookup(targetIndex, age);
      WaveRecord stats = statsLookup.lookup(sourceIndex, targetIndex, age);
      double angle = WaveMath.angleOffset(wave, history);
      double invDist = WaveMath.inverseDistance(wave, history);
      double offset = TrigApprox.wrapSymmetric(headingToMe - angle);
      // Targets more than 1.2 escape widths off add neither an entry nor a weight, which keeps
      // entries and weightBins index-aligned.
      if (Math.abs(offset) < width * 1.2) {
        double[] features = featureVector(wKin, stats);
        double x = offset / width * stats.sign;
        entries.add(new SampleEntry(node, x, features));
        weightBins.add(invDist);
      }
    }
    // The inverse distances of the accepted targets are passed through normalizeSum, so each
    // entry's weight is relative to the others.
    GeometryUtils.normalizeSum(weightBins.data, weightBins.size);
    int i = 0;
    for (SampleEntry rec : entries) {
      WeightedAngle logPoint = new WeightedAngle(rec.distance, weightBins.data[i]);
      recordHit(rec.segment, rec.features, logPoint);
      // With more than one other robot, each sample also goes into the pooled (source, source)
      // store.
      if (battle.getOthers() > 1) {
        recordHit(aimCache.apply(sourceIndex, sourceIndex), rec.features, logPoint);
      }
      i++;
    }
  }

  private void recordHit(TargetStats output, double[] features, WeightedAngle logPoint) {
    output.stats.add(features, logPoint);
    // This timestamp lets updateSegment detect segments built before this sample.
    output.lastHitTime = battle.getTime();
  }

  @Override
  public final WaveSegment updateSegment(WaveSegment seg, Wave wave) {
    int sourceIndex = seg.sourceIndex;
    int targetIndex = seg.targetIndex;
    TargetStats node = aimCache.apply(sourceIndex, targetIndex);
    // The segment is rebuilt only if its store gained samples after it was built. Otherwise the
    // same instance is returned, which SegmentCache reads as unchanged.
    if (node.lastHitTime > seg.time) {
      return buildSegment(sourceIndex, targetIndex, wave, node);
    }
    return seg;
  }

  @Override
  public final WaveSegment createSegment(int sourceIndex, int targetIndex, Wave rawWave) {
    return buildSegment(sourceIndex, targetIndex, rawWave, aimCache.apply(sourceIndex, targetIndex));
  }

  private WaveSegment buildSegment(int sourceIndex, int targetIndex, Wave rawWave, TargetStats node) {
    NeighborSearch stats = node.stats;
    int availableNeighbors = stats.size();
    // k is the ceiling of the square root of the store size, capped at 50; for example, 400
    // samples give 20 neighbours.
    int k = sampleCount(availableNeighbors);
    long age = rawWave.getFireTime() - 1;
    MovementFeatures wKin = waves.lookup(targetIndex, age);
    WaveRecord energyStats = statsLookup.lookup(sourceIndex, targetIndex, age);
    double[] features = featureVector(wKin, energyStats);
    int sign = energyStats.sign;
    double width = rawWave.getMaxEscapeAngle();
    NeighborView neighbors = stats.nearest(features, k);
    Spectrum primary = toDistribution(neighbors, sign, width);
    int effectiveSampleCount;
    // With fewer than 20 local samples, and a robot count other than 2, the pooled store's
    // distribution is blended in. The reported sample count is raised to at least one ninth of the
    // pooled size, and at least 1; for example, 5 local and 90 pooled gives max(5, 10) = 10.
    if (availableNeighbors < 20 && battle.getRobotCount() != 2) {
      NeighborSearch globalStats = aimCache.apply(sourceIndex, sourceIndex).stats;
      int available2 = globalStats.size();
      int effectiveSampleCountFallback = Math.max(1, available2 / 9);
      effectiveSampleCount = Math.max(availableNeighbors, effectiveSampleCountFallback);
      NeighborView globalNeighbors = globalStats.nearest(features, sampleCount(available2));
      PairSeries secondary = toDistribution(globalNeighbors, sign, width);
      primary = blendDistributions((PairSeries) primary, secondary, availableNeighbors);
    } else {
      effectiveSampleCount = availableNeighbors;
    }
    if (primary instanceof PairSeries) {
      primary = SeriesFactory.interleave((PairSeries) primary);
    }
    // The segment's time is node.lastHitTime, which updateSegment compares against later.
    return new WaveSegment(sourceIndex, targetIndex, node.lastHitTime, primary, effectiveSampleCount);
  }

  private static int sampleCount(int sampleCount) {
    return Math.min(50, ((int) GeometryUtils.ceilToLong(Math.sqrt(sampleCount))));
  }

  private static Spectrum blendDistributions(PairSeries local, PairSeries global, int localQuality) {
    // The pooled distribution is used alone when the local one is empty. Otherwise both sample
    // sets are concatenated, each scaled by its share, and the weights are renormalized together.
    if (local.isEmpty() && global.isEmpty()) {
      return PairSeries.EMPTY;
    }
    if (local.isEmpty()) {
      return global;
    }
    double weight = blendWeight(localQuality);
    if (weight == 0) {
      return local;
    }
    double localWeight = 1 - weight;
    double globalWeight = weight;
    double[] mainGfs = local.xs;
    double[] mainBins = local.ys;
    double[] globalGfs = global.xs;
    double[] globalBins = global.ys;
    int lt = mainGfs.length;
    int gt = globalGfs.length;
    double[] xs = new double[lt + gt];
    double[] ys = new double[lt + gt];
    System.arraycopy(mainGfs, 0, xs, 0, lt);
    System.arraycopy(globalGfs, 0, xs, lt, gt);
    for (int i = 0; i < lt; i++) {
      ys[i] = mainBins[i] * localWeight;
    }
    for (int i = 0; i < gt; i++) {
      ys[lt + i] = globalBins[i] * globalWeight;
    }
    GeometryUtils.normalizeSum(ys, xs.length);
    return SeriesFactory.interleave(xs, ys, xs.length);
  }

  private static double blendWeight(int samples) {
    // The pooled share is half of 5/samples clamped to 0..1: up to 5 samples give 0.5, 10 give
    // 0.25 and 20 give 0.125. Zero samples give Infinity, which clamps to 1 and so also gives 0.5.
    double confidence = GeometryUtils.clamp(0, 5 / ((double) samples), 1);
    double extra = 0.5 * confidence;
    return extra;
  }

  private static PairSeries toDistribution(NeighborView neighbors, int sign, double width) {
    if (neighbors.size() == 0) {
      return PairSeries.EMPTY;
    }
    double[] gfs = new double[neighbors.size()];
    // Each neighbour's Gaussian weight is multiplied by the weight it was logged with. Its stored
    // fraction is turned back into an angle using this wave's width and sign.
    double[] weightBins = GaussianWeights.gaussianWeights(neighbors, false);
    int i = 0;
    for (WeightedAngle rec : (List<WeightedAngle>) neighbors.getItems()) {
      double gf = rec.angle * width * sign;
      gfs[i] = gf;
      weightBins[i] *= rec.weight;
      i++;
    }
    GeometryUtils.normalizeSum(weightBins, weightBins.length);
    return new PairSeries(gfs, weightBins);
  }

  /**
   * Builds the nine-element scaled feature vector used both for logging and for querying; its
   * length also sizes every store. Counts and distances are mapped by 1/(1 + x/scale), so a wall
   * distance of 200 gives 0.5, and the result passes through zeroNonFinite.
   */
  static double[] featureVector(MovementFeatures wKin, WaveRecord stats) {
    double absLateralVelocity = Math.abs(wKin.velocity);
    double absTurnRate = Math.abs(wKin.turnRate * stats.sign);
    double absStopFromAdvance = Math.abs(stats.advanceVelocity);
    double distance = stats.distance;
    double advanceStreak = 1.0 / (1.0 + (wKin.advanceStreak / 14.0));
    double bins = 1.0 / Math.max(1.0, wKin.others);
    double nearestWall = 1.0 / (1.0 + (wKin.wallDistance / 200.0));
    double wallClearance = 1.0 / (1.0 + (wKin.wallMargin / 200.0));
    double hitWallSoon = 1.0 / (1.0 + (stats.absAdvance / 200.0));
    return GeometryUtils.zeroNonFinite(new double[]{
        absLateralVelocity * 0.3428935699473776,
        absTurnRate * 18.49596872417587,
        absStopFromAdvance * 3.4729119429689557,
        distance * 0.00391771622837251,
        advanceStreak * 4.061829966307457,
        bins * 3.6529463789502263,
        nearestWall * 4.366930947196049,
        wallClearance * 5.241883021936729,
        hitWallSoon * 5.195920831228109,
    });
  }

  @Override
  public final void onLastRoundFinish() {
    getClass().getSimpleName();
    Arrays.toString(nearestBuffer.means());
    Arrays.toString(nearestBuffer.unbiasedMeans());
  }

  /**
   * Sized to the feature-vector length, so its per-feature means line up with featureVector's
   * entries.
   */
  private final SampleStats nearestBuffer = new SampleStats(featureVector(MovementFeatures.EMPTY, WaveRecord.EMPTY).length);
}
