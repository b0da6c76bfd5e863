package app.surf;

/** Receives a movement snapshot on every wave match. */
public interface WaveRecorder extends BotListener {
  /**
   * Called with the matched full state and its movement features.
   */
  void record(FullState fullState, MovementFeatures probe);
}
