/*
 * Time-ordered value holding only a time, used as a binary-search key.
 */
package app.surf;

public final class FixedTime implements TimeOrdered {
    private final long time;

    public FixedTime(long t) {
        time = t;
    }

    @Override public final long getTime() { return time; }
}
