/*
 * Per-source, per-target store: a nearest-neighbour index sized to the feature vector, plus the
 * time of its last sample (−1 when none).
 */
package app.surf;

final class TargetStats implements GridInitializable {
  final NeighborSearch stats;
  long lastHitTime;
  private int botId;
  private int roundNum;

  TargetStats(int botId, int roundNum) {
    this.stats = new NeighborSearchImpl(GuessFactorTargeter.featureVector(MovementFeatures.EMPTY, WaveRecord.EMPTY).length);
    this.lastHitTime = -1;
    this.botId = botId;
    this.roundNum = roundNum;
  }

  @Override
  public final void init() {
  }
}
