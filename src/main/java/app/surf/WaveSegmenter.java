/*
 * Creates and refreshes per-target segments for a wave.
 */
package app.surf;

public interface WaveSegmenter {
  WaveSegment updateSegment(WaveSegment seg, Wave wave);

  WaveSegment createSegment(int sourceIndex, int targetIndex, Wave wave);
}
