package app.surf;

final class TimedEntry implements TimeOrdered {
    private long time;
    final BulletWave2 entry;

    private TimedEntry(long time, BulletWave2 entry) {
        this.time = time;
        this.entry = entry;
    }

    @Override
    public final long getTime() {
        return this.time;
    }

    // Package-level entry to the private constructor
    TimedEntry(long time, BulletWave2 entry, byte marker) {
        this(time, entry);
    }
}
