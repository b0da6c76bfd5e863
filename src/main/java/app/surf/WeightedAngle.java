/*
 * A logged escape-angle fraction with the weight it was recorded at.
 */
package app.surf;

final class WeightedAngle {
  final double angle;
  final double weight;

  WeightedAngle(double angle, double weight) {
    this.angle = angle;
    this.weight = weight;
  }
}
