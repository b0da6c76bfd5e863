/*
 * Holds, in fields set once by the constructor, the shooter and target indices, time, density and
 * sample limit for one part of a wave.
 */
package app.surf;

/** One (shooter, possible target) part of a wave's danger. */
final class WaveSegment {
  /**
   * A shared instance with indices -1, the latest possible time, an empty series and zero samples.
   */
  static final WaveSegment EMPTY = new WaveSegment(-1, -1, Long.MAX_VALUE, PairSeries.EMPTY, 0);

  final int sourceIndex;
  final int targetIndex;
  final long time;
  final Spectrum density;
  final int maxSamples;

  WaveSegment(int sourceIndex, int targetIndex, long time, Spectrum density, int maxSamples) {
    this.sourceIndex = sourceIndex;
    this.targetIndex = targetIndex;
    this.time = time;
    this.density = density;
    this.maxSamples = maxSamples;
  }
}
