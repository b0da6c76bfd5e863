package app.surf;

final class TimedEntry implements TimeOrdered {
    private long time;
    final OwnBulletWave entry;

    private TimedEntry(long time, OwnBulletWave entry) {
        this.time = time;
        this.entry = entry;
    }

    @Override
    public final long getTime() {
        return this.time;
    }

    // Package-level entry to the private constructor
    TimedEntry(long time, OwnBulletWave entry, byte marker) {
        this(time, entry);
    }
}
