/*
 * Builds and caches one WaveSnapshot per incoming wave, acting as a Function from wave to
 * snapshot. On first request it records, for each other robot alive at fire time, the bearing and
 * inverse-distance weight from the tick before firing. It also stores a segment for each robot
 * plus the wave's body and bullet shadows. Later requests refresh the shadows and segments in
 * place and recompute bins only if something changed. Entries are dropped when a wave ends or is
 * updated, and all entries are cleared each round.
 */
package app.surf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

public final class SegmentCache implements RoundAdapter, WaveStateListener, WaveAdapter, Function {
  /**
   * Weak keys let an entry go once its wave is no longer referenced elsewhere.
   */
  private final Map<Wave, WaveSnapshot> states = new WeakHashMap<>();
  private final TargetingContext battle;
  private final WaveSegmenter segmenter;
  private final WaveShadower movement;
  private final ShadowTracker shadow;

  public SegmentCache(TargetingContext battle, WaveSegmenter segmenter, WaveShadower movement, ShadowTracker shadow) {
    this.battle = battle;
    this.segmenter = segmenter;
    this.movement = movement;
    this.shadow = shadow;
  }

  @Override
  public final void onRoundStart() {
    states.clear();
  }

  @Override
  public final void onWaveEnd(MatchedWave wave) {
    states.remove(wave);
  }

  @Override
  public final void onWaveUpdate(AnticipatedWave wave) {
    states.remove(wave);
  }

  @Override
  public final Object apply(Object object) {
    Wave inbound = (Wave) object;
    WaveSnapshot exi = states.get(inbound);
    if (exi != null) {
      // Both shadow updates always run, and either one can mark the snapshot dirty.
      boolean dirty = movement.updateShadow(inbound, exi.bodyShadows);
      dirty |= shadow.updateShadows(inbound, exi.bulletShadows);
      List<WaveSegment> segList = exi.segments;
      final int bc = segList.size();
      for (int i = 0; i < bc; i++) {
        WaveSegment segment = segList.get(i);
        // EMPTY segments are left as they are.
        if (segment == WaveSegment.EMPTY) {
          continue;
        }
        WaveSegment segment2 = segmenter.updateSegment(segment, inbound);
        // Identity comparison: the segmenter returns the same instance when nothing changed.
        if (segment != segment2) {
          segList.set(i, segment2);
          dirty = true;
        }
      }
      if (dirty) {
        exi.refreshBins();
      }
      return exi;
    }
    // On the first tick of the first round, default kinematics are accepted and no segments are
    // built.
    boolean firstShadow = battle.getRoundNum() == 0 && battle.getTime() == 0;
    double headingToMe = Double.NaN;
    DoubleArrayBuilder angleBags = new DoubleArrayBuilder(10);
    DoubleArrayBuilder weightBags = new DoubleArrayBuilder(10);
    List<WaveSegment> als = new ArrayList<>();
    ReadOnlyIntSet targets = WaveMath.othersAliveAtFire(battle, inbound);
    int myIndex = inbound.getIndex();
    IntCursor it = targets.iterator();
    while (it.hasNext()) {
      int bcIndex = it.next();
      Kinematics shadow = battle.getHistoryAt(bcIndex, inbound.getFireTime() - 1);
      // Targets with no recorded state before firing are skipped, except on that first tick.
      if (shadow == TargetingContext.DEFAULT_KINEMATICS && !firstShadow) {
        continue;
      }
      double angle = WaveMath.angleOffset(inbound, shadow);
      double invDist = WaveMath.inverseDistance(inbound, shadow);
      angleBags.add(angle);
      weightBags.add(invDist);
      // Hypothetical waves get EMPTY segments, so no learned distribution is built for them.
      if (firstShadow || inbound instanceof HypotheticalWave) {
        als.add(WaveSegment.EMPTY);
      } else {
        als.add(segmenter.createSegment(myIndex, bcIndex, inbound));
      }
      // The bearing to robot index 0 becomes headingToMe, the snapshot's reference angle; it stays
      // NaN if that robot is absent.
      if (bcIndex == 0) {
        if (shadow instanceof Sample) Logging.logger.log("lerping my own state");
        headingToMe = angle;
      }
    }
    GeometryUtils.normalizeSum(weightBags.data, weightBags.size);
    if (!firstShadow && Double.isNaN(headingToMe)) {
      Logging.logger.log("headingToMe is NaN");
    }
    // The robot count comes from the round state at the same tick as the histories above.
    RoundSnapshot roundAt = battle.getRoundAt(inbound.getFireTime() - 1);
    WaveSnapshot endedRiskMap = new WaveSnapshot(headingToMe, inbound.getMaxEscapeAngle(), roundAt.getOthers(), angleBags, weightBags, als, movement.buildShadow(inbound), shadow.computeShadows(inbound, headingToMe));
    endedRiskMap.refreshBins();
    WaveSnapshot result = endedRiskMap;
    // Only real waves outside the very first tick are cached.
    if (!firstShadow && !(object instanceof HypotheticalWave)) {
      states.put(inbound, endedRiskMap);
    }
    return result;
  }
}
