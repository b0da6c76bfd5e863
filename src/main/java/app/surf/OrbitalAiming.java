package app.surf;

/**
 * Circular orbit motion controller.
 *
 * <p>Picks a point 120 units away from us, roughly perpendicular to the direction of the target,
 * slides it along walls and rounds off corners.
 */
public final class OrbitalAiming extends AimerBase {

  private final Battlefield battlefield;
  /**
   * Read into a local in predictPosition. A distance equal to it gives a bias of 1.
   */
  private final double radius = 500;

  public OrbitalAiming(final Aimer aimer, final Battlefield battlefield) {
    super(aimer);
    this.battlefield = battlefield;
  }

  /**
   * Computes an orbital point with a distance-based bias.
   *
   * <p>The angle to the target is turned by a quarter circle scaled by radius / distance,
   * clamped to [0.9, 1.5].
   *
   * @param mySnapshot current robot state
   * @param target the point to orbit
   * @param orbitDirection +1 or -1
   * @return predicted orbital position
   */
  @Override
  public final Point predictPosition(
      final MotionState mySnapshot, final Point target, final int orbitDirection) {
    final double radius = this.radius;

    final Point myPos = mySnapshot.getPosition();
    final double bearing = GeometryUtils.directionAngle(myPos, target);
    final double distance = GeometryUtils.distance(myPos, target);
    // bias helps us orbit closer to the enemy when we are over 500 units away
    final double bias = GeometryUtils.clamp(0.9, radius / distance, 1.5);

    // The bias turns the target bearing by bias × 90°. Distance 400 gives 1.25 (112.5°, leaning
    // away), distance 600 gives 0.83, clamped to 0.9 (81°, leaning in), and distance 0 gives
    // infinity, clamped to 1.5.
    final double predictedBearing = bearing - orbitDirection * Math.PI / 2 * bias;
    // Before smoothing, the point is always 120 units from us.
    final MutablePointImpl predicted =
        GeometryUtils.translatedPoint(myPos, predictedBearing, 120.0);

    // If the predicted point hits a wall, slide along the wall
    orbitalSmooth(myPos, predicted, orbitDirection);

    // If the predicted point is in a corner, round it off
    WallSmoothing.roundCorner(predicted, battlefield);

    return predicted;
  }

  /** Moves a point outside the field back onto a wall, keeping its distance from the center. */
  private void orbitalSmooth(
      final Point center, final MutablePointImpl p, final int orbitDirection) {
    // 19 units is kept from every wall.
    final double maxX = battlefield.getWidth() - 19.0;
    final double maxY = battlefield.getHeight() - 19.0;
    // Taken once from the first out-of-field point, so every correction keeps that original
    // distance from center.
    double squaredRadius = Double.NaN;
    int attempts = 0;
    while (true) {
      // At most 4 corrections. One correction can push the point past another wall, as in a
      // corner.
      if (attempts >= 4) {
        Logging.logger.warn("orbitalSmooth takes 4 times to finish");
        break;
      }
      if (p.x < 19.0) {
        if (Double.isNaN(squaredRadius)) {
          squaredRadius = GeometryUtils.squaredDistance(center, p);
        }
        p.x = 19.0;
        final double centerY = center.getY();
        final double dx = center.getX() - 19.0;
        // orbitDirection picks which of the two wall intersections of the circle is used. The sign
        // flips per wall so the point keeps going the same way round.
        p.y = centerY + orbitDirection * Math.sqrt(squaredRadius - dx * dx);
      } else if (p.x > maxX) {
        if (Double.isNaN(squaredRadius)) {
          squaredRadius = GeometryUtils.squaredDistance(center, p);
        }
        p.x = maxX;
        final double centerY = center.getY();
        final double dx = maxX - center.getX();
        p.y = centerY - orbitDirection * Math.sqrt(squaredRadius - dx * dx);
      } else if (p.y < 19.0) {
        if (Double.isNaN(squaredRadius)) {
          squaredRadius = GeometryUtils.squaredDistance(center, p);
        }
        final double centerX = center.getX();
        final double dy = center.getY() - 19.0;
        p.x = centerX - orbitDirection * Math.sqrt(squaredRadius - dy * dy);
        p.y = 19.0;
      } else {
        if (!(p.y > maxY)) {
          break;
        }
        if (Double.isNaN(squaredRadius)) {
          squaredRadius = GeometryUtils.squaredDistance(center, p);
        }
        final double centerX = center.getX();
        final double dy = maxY - center.getY();
        p.x = centerX + orbitDirection * Math.sqrt(squaredRadius - dy * dy);
        p.y = maxY;
      }
      attempts++;
    }
  }
}
