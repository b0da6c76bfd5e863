/*
 * Pairs an own bullet wave with the turn it ended, for the time-ordered expiry series.
 */
package app.surf;

final class TimedEntry implements TimeOrdered {
    private long time;
    final OwnBulletWave entry;

    TimedEntry(long time, OwnBulletWave entry) {
        this.time = time;
        this.entry = entry;
    }

    @Override
    public final long getTime() {
        return this.time;
    }
}
