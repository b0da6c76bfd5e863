package app.surf;

/**
 * Stores and retrieves historical records keyed by a pair of indices and time.
 *
 * <p>Each pair keeps a time series of its records and the latest record.
 */
public final class StatsTable implements StatRecorder, StatsLookup {

  private final IntPairFunction cells;

  /** Creates a new stats table. */
  public StatsTable(final EventRouter router) {
    // One HistoryCell per index pair, created on first access.
    cells = GridCache.create(router, HistoryCell::new);
  }

  /**
   * Records a new snapshot in the historical record.
   *
   * @param oldWaveIndex older wave id
   * @param currentWaveIndex succeeding wave id
   * @param record snapshot to store
   */
  @Override
  public final void record(
      final int oldWaveIndex, final int currentWaveIndex, final WaveRecord record) {
    final HistoryCell snapshots = (HistoryCell) cells.apply(oldWaveIndex, currentWaveIndex);
    // Both slots are updated together, so latest always equals the newest recorded record.
    snapshots.history.add(record);
    snapshots.latest = record;
  }

  /**
   * Looks up the historical snapshot for the given pair at the given fire time.
   *
   * @param fireTime the fire time of this wave
   * @return the snapshot for that time, or {@link WaveRecord#EMPTY} if nothing was recorded
   */
  @Override
  public final WaveRecord lookup(
      final int oldWaveIndex, final int currentWaveIndex, final long fireTime) {
    final TimeSeries<WaveRecord> snapshots =
        ((HistoryCell) cells.apply(oldWaveIndex, currentWaveIndex)).history;
    // An empty history returns EMPTY and never queries the series.
    if (snapshots.size() == 0) {
      Logging.logger.warn("not found {} {}", oldWaveIndex, currentWaveIndex);
      return WaveRecord.EMPTY;
    }
    return snapshots.get(fireTime);
  }

  @Override
  public final WaveRecord latest(final int oldWaveIndex, final int currentWaveIndex) {
    // Not logged. Before the first record, this is the EMPTY that init set.
    return ((HistoryCell) cells.apply(oldWaveIndex, currentWaveIndex)).latest;
  }
}
