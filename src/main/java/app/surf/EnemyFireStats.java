package app.surf;

import java.util.function.IntFunction;

/**
 * Collects pairwise observations on every wave match.
 *
 * <p>For each other tracked robot, the distance, relative bearing and the sine, cosine and
 * lateral velocity of the matched state relative to it are computed and passed to all
 * {@link StatRecorder} handlers.
 */
public final class EnemyFireStats extends AbstractSubjectHandler
    implements WaveMatchListener, EnemyFireListener {

  /**
   * One PairStats per (tracked, matched) index pair, created on first access.
   */
  private final IntPairFunction cells;
  /**
   * One FireCounter per index. It is only incremented in one-on-one battles.
   */
  private final IntFunction fireCounts;
  private final TargetingContext options;

  public EnemyFireStats(final EventRouter router, final TargetingContext options) {
    super(StatRecorder.class);
    this.options = options;
    cells = GridCache.create(router, PairStats::new);
    fireCounts = IndexedCache.create(router, FireCounter::new);
  }

  /**
   * Called once per match to record the matched state relative to every other tracked robot.
   *
   * @param currentWaveIndex the index being matched
   * @param currentFullState the matched full state
   */
  @Override
  public final void onWaveMatch(final int currentWaveIndex, final FullState currentFullState) {
    // time to gather all the information we need
    for (final HistoryEntry me : (Iterable<HistoryEntry>) options.getReadyTargets()) {
      final int oldWave = me.getIndex();
      // A robot is never paired with itself.
      if (oldWave == currentWaveIndex) {
        continue;
      }

      // The fire count is attached only when the matched index is 0. Every other pair records 0.
      final int fireCount =
          currentWaveIndex == 0 ? ((FireCounter) fireCounts.apply(oldWave)).fireCount : 0;

      final PairStats pairStats = (PairStats) cells.apply(oldWave, currentWaveIndex);
      final PairState pairState = pairStats.stats;
      final double distance =
          GeometryUtils.distance(me.getPosition(), currentFullState.getPosition());
      final double bearing =
          TrigApprox.wrapSymmetric(
              GeometryUtils.directionAngle(me.getPosition(), currentFullState.getPosition())
                  - currentFullState.getHeading());
      // advanceSpeed is the sine and backSpeed the cosine of the bearing relative to the matched
      // robot's heading.
      final double advanceSpeed = TrigApprox.sin(TrigApprox.wrapSymmetric(bearing));
      final double backSpeed = TrigApprox.cos(TrigApprox.wrapSymmetric(bearing));
      final double advanceVelocity = advanceSpeed * currentFullState.getVelocity();
      // A zero bearing or advance velocity falls back to the sign stored from this pair's previous
      // match, starting from PairState's 1.
      final int direction = GeometryUtils.signOr(bearing, pairState.lastDirection);
      final int sign = GeometryUtils.signOr(advanceVelocity, pairState.lastSign);
      // Stored before the record is built so the next match of this pair has a fallback.
      pairState.lastSign = sign;
      pairState.lastDirection = direction;

      // insert our observations
      final WaveRecord record =
          new WaveRecord(
              currentFullState.getTime(),
              pairState.fromIndex,
              pairState.toIndex,
              distance,
              bearing,
              direction,
              advanceSpeed,
              backSpeed,
              sign,
              fireCount);
      // Every registered StatRecorder receives the same record instance.
      for (final StatRecorder collector : (Iterable<StatRecorder>) getListeners()) {
        collector.record(oldWave, currentWaveIndex, record);
      }
    }
  }

  /**
   * Counts enemy shots per robot in one-on-one battles.
   *
   * @param waveIndex the robot that fired
   * @param source the fire position
   */
  @Override
  public final void onEnemyFireSource(final WaveIdentity waveIndex, final Point source) {
    // Outside one-on-one, the counters keep whatever value they already had.
    if (options.isOneOnOne()) {
      final int waveIdx = waveIndex.getIndex();
      final FireCounter fc = (FireCounter) fireCounts.apply(waveIdx);
      fc.fireCount++;
    }
  }
}
