/*
 * Per-robot MovementFeatureTracker cell; init resets the TrackState but leaves the hits shot count
 * intact.
 */
package app.surf;

final class TrackerCell implements IndexedInitializable {

  final TrackState state;
  int hits = 0;

  TrackerCell(final TargetingContext options) {
    this.state = new TrackState(options, options.getBattlefield());
  }

  @Override
  public final void init() {
    state.reset();
  }
}
