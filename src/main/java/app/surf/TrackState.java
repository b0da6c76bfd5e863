package app.surf;

/** Last observed movement state of one robot, used to derive rates and streaks. */
public final class TrackState {
  final Battlefield battlefield;

  final TargetingContext options;

  // state variables
  long lastTime;

  double lastHeading;

  double lastVelocity;

  int lastDirection;

  /** No direction change for x frames */
  long directionStreak;

  long advanceStreak;

  public TrackState(final TargetingContext options, final Battlefield battlefield) {
    this.battlefield = battlefield;
    this.options = options;
    reset();
  }

  public final void reset() {
    // A time of -1 and a NaN heading follow every reset. Any arithmetic with the NaN heading stays
    // NaN until a real heading is stored.
    lastTime = -1L;
    lastHeading = Double.NaN;
    lastVelocity = 0;
    lastDirection = 1;
    directionStreak = 0L;
    advanceStreak = 0L;
  }
}
