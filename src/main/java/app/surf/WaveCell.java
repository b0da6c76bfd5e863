package app.surf;

final class WaveCell implements IndexedInitializable {
  final TimeSeries<WaveSnapshot2> history = new ArrayTimeSeries<>(233);
  WaveSnapshot2 latest;

  @Override
  public final void init() {
    history.clear();
    latest = WaveSnapshot2.EMPTY;
  }
}
