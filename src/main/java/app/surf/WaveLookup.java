package app.surf;

/** Lookup and latest access for wave snapshots. */
public interface WaveLookup {
  WaveSnapshot2 lookup(int index, long fireTimeReference);

  WaveSnapshot2 latest(int index);
}
