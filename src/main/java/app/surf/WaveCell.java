/*
 * Per-robot MovementFeatureStore cell with a MovementFeatures time series and latest snapshot;
 * init clears both, latest becoming EMPTY.
 */
package app.surf;

final class WaveCell implements IndexedInitializable {
  final TimeSeries<MovementFeatures> history = new ArrayTimeSeries<>(233);
  MovementFeatures latest;

  @Override
  public final void init() {
    history.clear();
    latest = MovementFeatures.EMPTY;
  }
}
