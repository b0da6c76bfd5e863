package app.surf;

/** Wave state extended with activity flag and deactivation. */
public interface Activatable extends Wave {
  /**
   * Returns whether this wave is still active.
   *
   * @return {@code true} if the wave is active
   */
  boolean isActive();

  /** Marks this wave as inactive. */
  void deactivate();
}
