/*
 * Computes a ShadowInterval for one tick of an own bullet's flight. The interval is the part of
 * the bullet's path segment that lies between two circles of radius minD and maxD around a target
 * point, and it ends at the next tick. intersectionRange finds the bullet's position at the given
 * time and one tick later. orderedRange puts the end nearer the target first, and buildRange clips
 * the segment with closestPoint. A null result means there is no interval.
 */
package app.surf;

public final class BulletPathSolver {
  public static ShadowInterval intersectionRange(OwnBulletWave wave, long time, Point target, double minD, double maxD) {
    double speed = wave.getSpeed();
    double heading = wave.getHeading();
    Heading direction = new Heading(heading);
    // Distance travelled is speed times the ticks since firing; for example, speed 11 after 3
    // ticks puts the bullet 33 units from its origin.
    MutablePointImpl wavePos = GeometryUtils.pointAlong(wave.getOrigin(), direction, speed * (time - wave.getFireTime()));
    // The next-tick position is one more speed step along the same heading, and the interval is
    // stamped with time + 1.
    return orderedRange(GeometryUtils.pointAlong(wavePos, direction, speed), wavePos, speed, target, minD, maxD, time + 1L);
  }

  private static ShadowInterval orderedRange(Point nextPos, Point wavePos, double speed, Point target, double minD, double maxD, long endTime) {
    return GeometryUtils.squaredDistance(nextPos, target) < GeometryUtils.squaredDistance(wavePos, target)
      ? buildRange(nextPos, wavePos, speed, target, minD, maxD, endTime)
      : buildRange(wavePos, nextPos, speed, target, minD, maxD, endTime);
  }

  private static ShadowInterval buildRange(Point near, Point far, double speed, Point target, double minD, double maxD, long endTime) {
    double r2 = minD * minD;
    double r22 = maxD * maxD;
    double farSqDist = GeometryUtils.squaredDistance(far, target);
    // If the far end is within maxD of the target, no interval is returned.
    if (farSqDist <= r22) {
      return null;
    }
    final double nearSqDist = GeometryUtils.squaredDistance(near, target);
    // When the near end is at or beyond minD, the segment meets the minD circle only if its
    // closest approach is inside it. In that case the entry and exit points are found by searching
    // from each end in turn.
    if (nearSqDist >= r2) {
      if (GeometryUtils.squaredDistanceToSegment(target, near, far) >= r2) {
        return null;
      }
      MutablePointImpl entry = closestPoint(near, far, speed, target, minD, nearSqDist);
      MutablePointImpl exit = closestPoint(far, near, speed, target, minD, farSqDist);
      return new ShadowInterval(entry, exit, target, endTime);
    }
    // When the near end is inside minD, the start is the near end itself if it lies beyond maxD;
    // otherwise it is the crossing of the maxD circle.
    MutablePointImpl first = new MutablePointImpl();
    if (nearSqDist > r22) {
      first.set(near);
    } else {
      first.set(closestPoint(near, far, speed, target, maxD, nearSqDist));
    }
    MutablePointImpl second = new MutablePointImpl();
    if (farSqDist < r2) {
      second.set(far);
    } else {
      second.set(closestPoint(near, far, speed, target, minD, nearSqDist));
    }
    return new ShadowInterval(first, second, target, endTime);
  }

  // Finds where the segment from -> to crosses the circle of the given radius around the point.
  private static MutablePointImpl closestPoint(Point from, Point to, double speed, Point point, double distance, double sqDist) {
    // Let d be the distance from the start to the point and c the value returned as sin, which is
    // the cosine at the start. The crossing offsets along the segment are d·c ± sqrt(r² − d²(1 −
    // c²)). Dividing by speed turns them into fractions of the segment, which is one speed step
    // long.
    double sin = GeometryUtils.cosineAngle(point, from, to);
    double dist = Math.sqrt(sqDist);
    double distSq = distance * distance;
    double a = dist * sin;
    double b = Math.sqrt(distSq - sqDist * (1 - sin * sin));
    double t1 = (a + b) / speed;
    double t2 = (a - b) / speed;
    // A root outside 0..1 lies off the segment, so the other root is used. If both roots are on
    // the segment, the first whose squared distance matches r² within 1e-9 wins, and otherwise the
    // one with the smaller error.
    if (t1 < 0 || t1 > 1) {
      return GeometryUtils.interpolate(from, to, t2);
    }
    if (t2 < 0 || t2 > 1) {
      return GeometryUtils.interpolate(from, to, t1);
    }
    MutablePointImpl i1 = GeometryUtils.interpolate(from, to, t1);
    double error1 = Math.abs(GeometryUtils.squaredDistance(i1, point) - distSq);
    if (error1 < 1.0E-9) {
      return i1;
    }
    MutablePointImpl i2 = GeometryUtils.interpolate(from, to, t2);
    double error2 = Math.abs(GeometryUtils.squaredDistance(i2, point) - distSq);
    if (error2 < 1.0E-9) {
      return i2;
    }
    if (error1 < error2) {
      return i1;
    }
    return i2;
  }
}
