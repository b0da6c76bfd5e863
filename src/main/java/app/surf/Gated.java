package app.surf;

/** Interface for components that expose firing status. */
public interface Gated {
  /**
   * Returns whether the robot is currently firing.
   *
   * @return {@code true} if firing is active
   */
  boolean isFiring();
}
