package app.surf;

import java.util.function.IntFunction;

/** Stores the probe history and the most recent probe per enemy index. */
public final class MovementFeatureStore implements WaveRecorder, WaveLookup {

  private final IntFunction cells;

  public MovementFeatureStore(final EventRouter router) {
    cells = IndexedCache.create(router, WaveCell::new);
  }

  @Override
  public final void record(final FullState state, final MovementFeatures probe) {
    // Each probe is appended to the history and also kept as the latest.
    final WaveCell entry = (WaveCell) cells.apply(state.getIndex());
    entry.history.add(probe);
    entry.latest = probe;
  }

  /**
   * Returns the stored probe for the given fire-time reference, or a sentinel if missing.
   *
   * @param index enemy index
   * @param fireTimeReference historical time to query
   * @return probe snapshot or empty sentinel
   */
  @Override
  public final MovementFeatures lookup(final int index, final long fireTimeReference) {
    final TimeSeries<MovementFeatures> probes = ((WaveCell) cells.apply(index)).history;
    // An empty history logs an error and returns EMPTY instead of querying.
    if (probes.size() == 0) {
      Logging.logger.error("not found {}", index);
      return MovementFeatures.EMPTY;
    }
    return probes.get(fireTimeReference);
  }

  @Override
  public final MovementFeatures latest(final int index) {
    return ((WaveCell) cells.apply(index)).latest;
  }
}
