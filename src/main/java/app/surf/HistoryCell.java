/*
 * Per-pair StatsTable cell holding a WaveRecord time series and the latest record, which init sets
 * to EMPTY.
 */
package app.surf;

final class HistoryCell implements GridInitializable {

  final TimeSeries<WaveRecord> history = new ArrayTimeSeries<>(233);
  WaveRecord latest;

  @Override
  public final void init() {
    history.clear();
    latest = WaveRecord.EMPTY;
  }
}
