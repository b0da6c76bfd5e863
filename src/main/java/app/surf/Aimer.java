package app.surf;

/** Per-tick aiming: produces the bot orders to drive toward a concrete target point. */
public interface Aimer {
  /**
   * Computes the move delta to navigate toward a target position.
   *
   * @param mySnapshot the robot's current state
   * @param target the position to move toward
   * @return a move delta specifying turn angle, distance, and max velocity
   */
  MoveDelta aim(MotionState mySnapshot, Point target);
}
