package app.surf;

/** Lookup and latest access for wave snapshots. */
public interface WaveLookup {
  /**
   * The time picks a past snapshot. latest needs no time.
   */
  MovementFeatures lookup(int index, long fireTimeReference);

  MovementFeatures latest(int index);
}
