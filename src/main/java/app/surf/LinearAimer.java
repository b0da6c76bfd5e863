package app.surf;

import robocode.Rules;

/** Drives toward a target while honoring current velocity and wall smoothing. */
public final class LinearAimer implements Aimer {
  private final Battlefield battlefield;

  public LinearAimer(final Battlefield battlefield) {
    this.battlefield = battlefield;
  }

  /**
   * Computes movement to drive toward a target, forward or reversed depending on heading.
   *
   * <p>Chooses forward or reversed movement based on which requires less turning; accounts for
   * wall-proximity slowdown and lateral velocity damping.
   *
   * @param mySnapshot current robot state
   * @param target target point to navigate toward
   * @return move delta with body turn, distance and max velocity
   */
  @Override
  public final MoveDelta aim(final MotionState mySnapshot, final Point target) {
    final Point position = mySnapshot.getPosition();
    final double bearing = GeometryUtils.directionAngle(position, target);
    final double distance = GeometryUtils.distance(position, target);

    // Within 1 unit of the target, a zero move is returned.
    if (distance > 1) {
      double angle = mySnapshot.getHeading();
      double turn = TrigApprox.wrapSymmetric(bearing - angle);

      int m = 1;

      // If more than a quarter turn is needed, drive backwards. Flipping the heading by π keeps
      // the turn within ±π/2.
      if (Math.abs(turn) > Math.PI / 2.0) {
        m = -1;
        angle = angle + Math.PI;

        turn = TrigApprox.wrapSymmetric(bearing - angle);
      }

      final double velocity = mySnapshot.getVelocity();
      // Still moving against the chosen direction, so reverse at full speed with no braking cap.
      if (m * velocity < 0) {
        // still moving the other way: keep the heading if we can't stop before the wall
        if (Math.abs(velocity) > 2.0) {
          final double nextHeading =
              MotionPhysics.nextHeading(angle, turn, velocity) + Math.PI;

          final double v1 = WallSmoothing.distanceToWall(position, nextHeading, battlefield);

          // Rough stopping distance. For example, velocity 8 gives dt 4 and v = (8 - 1 - 4) * 4 =
          // 12.
          final int dt = (int) Math.floor(Math.abs(velocity) / 2.0);
          final double v = Math.max(0, (Math.abs(velocity) - 1 - dt) * dt);

          // If stopping needs more room than the wall behind the next heading allows, the turn is
          // dropped.
          if (v > v1) {
            turn = 0;
          }
        }
        return new MoveDelta(turn, m * Double.POSITIVE_INFINITY, Rules.MAX_VELOCITY);
      }
      // Limited by the wall ahead, so we brake for whichever comes first, the target or the wall.
      final double distance2 =
          GeometryUtils.min(distance, WallSmoothing.distanceToWall(position, angle, battlefield));

      // Infinite distance in the chosen direction, so only maxVelocity controls stopping.
      final double gv =
          m
              * Double.POSITIVE_INFINITY;
      double maxVelocity = Rules.MAX_VELOCITY;
      if (distance2 == 0) {
        maxVelocity = 0;
      } else {
        final double ad2 = Math.abs(distance2);
        if (ad2 < 20) {
          // close to the target: cap the speed so we can stop on it
          final double t1 = (Math.sqrt(1 + 4 * ad2) - 1) / 2;
          final double t2 = Math.floor(t1);
          final double vt = t2 + ad2 / (t2 + 1);
          maxVelocity = GeometryUtils.min(maxVelocity, vt);
        }
      }
      return new MoveDelta(turn, gv, maxVelocity);
    }
    return new MoveDelta(MoveDelta.ZERO);
  }
}
