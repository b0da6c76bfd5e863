package app.surf;

/** Lookup methods for wave pair statistics. */
public interface StatsLookup {
  /**
   * StatsTable returns WaveRecord.EMPTY when the pair has no history.
   */
  WaveRecord lookup(int waveFrom, int waveTo, long fireTimeReference);

  WaveRecord latest(int waveFrom, int waveTo);
}
