package app.surf;

/** Keeps movement safely inside the battlefield. */
public final class WallSmoothing {

  /**
   * Calculates how far a robot can move along a direction before hitting the battlefield wall.
   *
   * <p>Projects the movement direction onto both axes to find which wall the robot approaches.
   *
   * @param pos current robot position
   * @param heading desired movement heading in radians
   * @param battlefield the arena dimensions
   * @return distance to the nearest wall along the heading, or {@link Double#POSITIVE_INFINITY}
   */
  public static double distanceToWall(
      final Point pos, final double heading, final Battlefield battlefield) {
    // The quadrant of the wrapped heading picks the x wall and y wall ahead. Heading 0 points
    // toward +y, and π/2 toward +x.
    final double effHeading = TrigApprox.wrapTau(heading);
    // Just over half of a 36-unit Robocode robot.
    final double wallMargin = 18.1;

    int xSign; // movement sign along each axis
    int ySign;
    if (effHeading < Math.PI / 2) {
      xSign = 1;
      ySign = 1;
    } else if (Math.PI / 2 <= effHeading && effHeading < Math.PI) {
      xSign = 1;
      ySign = -1;
    } else if (Math.PI <= effHeading && effHeading < 3 * Math.PI / 2) {
      xSign = -1;
      ySign = -1;
    } else if (Math.PI / 2 <= effHeading) {
      xSign = -1;
      ySign = 1;
    } else {
      Logging.logger.error("effHeading = {}", effHeading);
      return Double.POSITIVE_INFINITY;
    }

    final Point center = battlefield.getCenter();
    final double fieldCenterX = center.getX();
    final double fieldCenterY = center.getY();
    final double pX = pos.getX();
    final double pY = pos.getY();
    // Distance to the wall ahead on each axis, divided by the heading's component along that
    // axis.
    final double xWallDistance =
        (fieldCenterX - wallMargin - xSign * (pX - fieldCenterX))
            / Math.abs(TrigApprox.cos(TrigApprox.wrapSymmetric(effHeading - Math.PI / 2)));
    final double yWallDistance =
        (fieldCenterY - wallMargin - ySign * (pY - fieldCenterY))
            / Math.abs(TrigApprox.cos(TrigApprox.wrapSymmetric(effHeading)));
    // For example, on a field 800 wide, with pX 700 and heading π/2: x gives (400 - 18.1 - 300) /
    // 1 = 81.9. An axis parallel to the heading divides by about zero and drops out of the min.
    return Math.min(xWallDistance, yWallDistance);
  }

  /**
   * Rounds off the battlefield corners: a point in a corner region that lies farther than the
   * movement radius from the corner's inner center is moved onto that circle.
   *
   * @param p point to adjust (mutated in place)
   * @param battlefield the arena dimensions
   * @return {@code true} if the point was moved
   */
  public static boolean roundCorner(final MutablePointImpl p, final Battlefield battlefield) {
    final double movementRadius = 140.0;
    final double wallMargin = 19.0;

    final Point center = battlefield.getCenter();
    final double xc = center.getX();
    final double yc = center.getY();

    final double dx = p.x - xc;
    final double dy = p.y - yc;

    // Only points closer than 159 (140 + 19) to both walls of a corner are candidates.
    if (xc - Math.abs(dx) < movementRadius + wallMargin
        && yc - Math.abs(dy) < movementRadius + wallMargin) {
      final int xd = GeometryUtils.signOf(dx);
      final int yd = GeometryUtils.signOf(dy);

      // The corner circle's center sits 159 in from both walls of that corner, relative to the
      // field center.
      final double targetX = xd * (xc - movementRadius - wallMargin);
      final double targetY = yd * (yc - movementRadius - wallMargin);
      // Points already within 140 of that center are left as they are.
      if (GeometryUtils.squaredDistance(targetX, targetY, dx, dy)
          > movementRadius * movementRadius) {
        // The point is rebuilt in absolute coordinates as field center, plus circle center, plus
        // 140 along the bearing toward the old point.
        p.set(xc, yc);
        p.translate(targetX, targetY);
        final double bearingFromTarget = GeometryUtils.directionAngle(targetX, targetY, dx, dy);
        p.translatePolar(bearingFromTarget, movementRadius);
        return true;
      }
    }
    return false;
  }

  /**
   * Clamps a point to stay within battlefield bounds minus the wall margin.
   *
   * @param p point to clamp
   * @param battlefield the arena dimensions
   * @return {@code true} if the point was clamped
   */
  public static boolean clampToField(final MutablePointImpl p, final Battlefield battlefield) {
    // x and y are clamped independently, so a corner point can move on both axes.
    final double wallMargin = 19;
    boolean clamped = false;
    if (p.x < wallMargin) {
      p.x = wallMargin;
      clamped = true;
    } else if (p.x > battlefield.getWidth() - wallMargin) {
      p.x = battlefield.getWidth() - wallMargin;
      clamped = true;
    }
    if (p.y < wallMargin) {
      p.y = wallMargin;
      clamped = true;
    } else if (p.y > battlefield.getHeight() - wallMargin) {
      p.y = battlefield.getHeight() - wallMargin;
      clamped = true;
    }
    return clamped;
  }
}
