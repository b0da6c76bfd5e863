package app.surf;

/** Receives a {@link WaveRecord} for a pair of indices. */
public interface StatRecorder extends BotListener {
  /**
   * EnemyFireStats passes the tracked index first and the matched index second, and the two are
   * never equal.
   */
  void record(int oldWaveIndex, int currentWaveIndex, WaveRecord record);
}
