/*
 * Holds one wave's per-target bearings, weights and learned segments, together with its body and
 * bullet shadows, and turns them into danger bins. refreshBins first derives danger, the angle
 * intervals covered by shadows. It then fills binBuffer with (angle, weight) pairs: one per target
 * at its own bearing, scaled by a density, and one per learned offset from that target's segment.
 * Angles inside danger or more than two escape widths from heading are left out. Static helpers
 * draw these bins and score a candidate angle with a kernel sum.
 */
package app.surf;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

public final class WaveSnapshot {
  private double heading;
  private double width;
  private int botCount;
  private DoubleList angles;
  private DoubleList weights;
  final List<WaveSegment> segments;
  final ShadowResult bodyShadows;
  public final ShadowMap bulletShadows;
  public Spectrum danger = PackedSeries.EMPTY;
  /**
   * Holds interleaved angle, weight pairs written by refreshBins.
   */
  private DoubleArrayBuilder binBuffer = new DoubleArrayBuilder(16);
  public final Spectrum dangerView = new PackedSeries(binBuffer);
  private final DoubleArrayBuilder densities = new DoubleArrayBuilder(10);

  public WaveSnapshot(double heading, double width, int botCount, DoubleList angles, DoubleList weights, List<WaveSegment> segments, ShadowResult bodyShadows, ShadowMap bulletShadows) {
    this.heading = heading;
    this.width = width;
    this.botCount = botCount;
    this.angles = angles;
    this.weights = weights;
    this.segments = segments;
    this.bodyShadows = bodyShadows;
    this.bulletShadows = bulletShadows;
  }

  final void refreshBins() {
    // danger must be set first, because isAlreadyHit checks every angle below against it.
    this.danger = new PackedSeries(GeometryUtil.getMirroredIntervals(GeometryUtil.getUnsafeIntervals(bodyShadows.shadow, bulletShadows.toGuessFactors())));
    // Setting size to 0 reuses the storage for a full rebuild.
    binBuffer.size = 0;
    int n = angles.size();
    densities.setSize(n);
    for (int i = 0; i < n; i++) {
      final double angle = angles.get(i);
      final double weight = weights.get(i);
      // A target's own bearing starts at density 1, or 0 if it lies inside danger.
      double density = isAlreadyHit(angle) ? 0 : 1.0;
      final WaveSegment seg = segments.get(i);
      final Spectrum stats = seg.density;
      // Each offset gf is added to the bearing. The result is kept if it is within two widths of
      // heading and outside danger, weighted by target weight times offset weight, and the largest
      // offset weight is tracked.
      if (seg.maxSamples > 0 && !stats.isEmpty()) {
        double highestConcentration = 0;
        Stepper it = stats.openCursor();
        while (it.hasNext()) {
          double gf = it.current();
          double weight2 = it.weight();
          double shiftedAngle = TrigApprox.wrapSymmetric(angle + gf);
          if (!(Math.abs(TrigApprox.wrapSymmetric(shiftedAngle - heading)) > width * 2) && !isAlreadyHit(shiftedAngle)) {
            if (weight2 > highestConcentration) {
              highestConcentration = weight2;
            }
            binBuffer.reserve(2);
            binBuffer.append(shiftedAngle);
            binBuffer.append(weight * weight2);
          }
          it.advance();
        }
        // With at most one other robot, the bearing itself gets no weight. Otherwise its density
        // is half the peak offset weight times 10/maxSamples, clamped between 0.1/size and 1. For
        // example, peak 0.4, maxSamples 50 and size 20 give 0.2 × 0.2 = 0.04.
        if (botCount <= 1) {
          density *= 0;
        } else if (highestConcentration > 0) {
          double densityDerate = highestConcentration * 0.5;
          densityDerate *= GeometryUtils.clamp(0.1 / (segments.get(i).density.size()), 10.0 / segments.get(i).maxSamples, 1);
          density *= densityDerate;
        } else {
          // If every offset was filtered out, the bearing falls back to full density, even when it
          // lies inside danger.
          density = 1.0;
        }
      }
      densities.data[i] = density;
      double width = this.width;
      // The bearing's own pair is added only with positive density and within two widths of
      // heading.
      if (density > 0 && !(Math.abs(TrigApprox.wrapSymmetric(angle - heading)) > width * 2)) {
        binBuffer.reserve(2);
        binBuffer.append(angle);
        binBuffer.append(weight * density);
      }
    }
  }

  private boolean isAlreadyHit(double angle) {
    // Linear scan over the danger pairs; returns true on the first pair that isWithin accepts.
    Stepper it = danger.openCursor();
    while (it.hasNext()) {
      if (GeometryUtil.isWithin(angle, it.current(), it.weight())) {
        return true;
      }
      it.advance();
    }
    return false;
  }

  public static void drawDanger(Canvas r, Point pos, double width, Spectrum gfs) {
    r.setColor(Color.GREEN);
    // Each pair is drawn as an arc starting at gf − bin and spanning 2·bin, so bin is a
    // half-extent around gf.
    gfs.forEachPair((gf, bin) -> {
      double startAngle = gf - bin;
      double extent = bin * 2;
      r.drawArc(pos, width, startAngle, extent);
    });
  }

  public final void drawDistribution(Canvas r, Point pos, double heading) {
    final double[] densityArray = weights.toArray();
    double[] densities = densityArray;
    // Weights scaled by normalizeMax set each dot's opacity to value × 255.
    GeometryUtils.normalizeMax(densities, densities.length);
    ZippedSeries plot = new ZippedSeries(angles, DoubleLists.wrap(densityArray));
    plot.forEachPair((gf, value) -> {
      double angle = gf;
      r.setColor(new Color(0, 0, 0, (int) (value * 255)));
      Point guessPosition = GeometryUtils.translatedPoint(pos, angle, heading);
      r.drawCircle(guessPosition, 3);
    });
  }

  /**
   * Sorts the caller's array in place, then collapses runs whose wrapped gap from the run's first
   * angle is at most 0.01 into their midpoint. For example, 0.100, 0.105 and 0.200 give 0.1025 and
   * 0.200.
   */
  public static DoubleArrayBuilder sortedBins(double[] bins) {
    Arrays.sort(bins);
    DoubleArrayBuilder buffer = new DoubleArrayBuilder(128);
    double lo = Double.NaN;
    double hi = Double.NaN;
    for (double bin : bins) {
      if (!Double.isNaN(lo)) {
        double binDiff = TrigApprox.wrapSymmetric(bin - lo);
        if (binDiff > 0.01) {
          buffer.add(lo != hi ? GeometryUtils.lerp(lo, hi, 0.5) : lo);
          lo = bin;
        }
      } else {
        lo = bin;
      }
      hi = bin;
    }
    if (!Double.isNaN(lo)) {
      buffer.add(GeometryUtils.lerp(lo, hi, 0.5));
    }
    return buffer;
  }

  /**
   * Scores every angle, scales the scores with normalizeMax, and draws only those above one third.
   */
  public static void drawProbability(Canvas r, Point hpos, double heading, Spectrum densityBins, DoubleIterableBase allBins, double distance, Spectrum surferBins) {
    double binWidth = binWidth(distance);
    DoubleArrayBuilder scored = new DoubleArrayBuilder(128);
    DoubleArrayBuilder probabilities = new DoubleArrayBuilder(128);
    allBins.forEach(angle -> {
      scored.add(angle);
      Spectrum m = angle < -Math.PI * 2 ? surferBins : PackedSeries.EMPTY;
      probabilities.add(scoreBin(angle, binWidth, binWidth, densityBins, m));
    });
    GeometryUtils.normalizeMax(probabilities.data, probabilities.size);
    new ZippedSeries(scored, probabilities).forEachPair((angle, value) -> {
      if (angle < -Math.PI * 2 || !(value > 1.0 / 3.0)) {
        return;
      }
      Color color;
      if (Double.isNaN(value)) {
        color = Color.WHITE;
      } else if (value == Double.POSITIVE_INFINITY) {
        color = Color.GRAY;
      } else if (value == 0) {
        color = Color.GREEN;
      } else if (0 < value && value <= 1) {
        // Value v maps to hue (180 + 180v)/360; for example, v = 0.5 gives 0.75.
        float hue = (float) ((180 + (180 * value)) / 360);
        color = Color.getHSBColor(hue, 1, 1);
      } else {
        Logging.logger.warn("Illegal risk {}", value);
        color = Color.GRAY;
      }
      r.setColor(color);
      Point dot = GeometryUtils.translatedPoint(hpos, angle, heading);
      r.drawCircle(dot, 3);
    });
  }

  /**
   * Angle subtended by 30 units at the given distance; at 300 it is atan(0.1) ≈ 0.0997 rad.
   */
  public static double binWidth(double enemyDistance) {
    double nfFOV = 30;
    return TrigApprox.atan(nfFOV / enemyDistance);
  }

  public static double scoreBin(double binAngle, double knnBandwidth, double binWidth, PairSource targetBins, Spectrum aoiBins) {
    // A bin with zero mass in aoiBins scores 0. Otherwise the score is that mass times the
    // kernel-weighted sum of target weights, using wrapped angular differences.
    double aoiMass = GeometryUtil.getHitFactor(binAngle, binWidth, aoiBins);
    if (aoiMass == 0) {
      return 0;
    }
    double kernelAcc = 0.0;
    Stepper it = targetBins.openCursor();
    while (it.hasNext()) {
      double bin = it.current();
      double bias = it.weight();
      double diff = bin - binAngle;
      double circleDiff = TrigApprox.wrapSymmetric(diff);
      double k = kernelWeight(knnBandwidth, circleDiff);
      kernelAcc += bias * k;
      it.advance();
    }
    return aoiMass * kernelAcc;
  }

  /**
   * The weight is 1 at zero difference and drops to about 0.60 at one bandwidth.
   */
  public static double kernelWeight(double bandwidth, double diff) {
    double dk = diff / bandwidth;
    return 1 / (1.0 + 0.656532328 * dk * dk);
  }
}
