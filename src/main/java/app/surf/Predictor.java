package app.surf;

/** Wave state with position updates and snapshot support. */
public interface Predictor extends Activatable {
  /**
   * Updates the position for this wave.
   *
   * @param position the new position
   */
  void setPosition(Point position);

  /**
   * Produces a snapshot of the wave.
   *
   * @return a snapshot representation of the wave
   */
  Object snapshot();
}
