/*
 * A pending observation: its target's store, its escape-angle fraction (held in distance) and its
 * features.
 */
package app.surf;

final class SampleEntry {
  final TargetStats segment;
  final double distance;
  final double[] features;

  SampleEntry(TargetStats segment, double distance, double[] features) {
    this.segment = segment;
    this.distance = distance;
    this.features = features;
  }
}
