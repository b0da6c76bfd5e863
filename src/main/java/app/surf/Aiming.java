package app.surf;

/** Per-tick movement planning. */
public interface Aiming {
  /**
   * Computes my movement toward a point.
   *
   * @param mySnapshot current my state including position, speed, velocity
   * @param predicted the reference point
   * @param orbitDirection orbital direction: +1 or -1
   * @return {@link MoveDelta} specifying bearing, distance, and max velocity
   */
  MoveDelta aim(MotionState mySnapshot, Point predicted, int orbitDirection);
}
