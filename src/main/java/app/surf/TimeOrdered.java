/*
 * Value with a time, plus static helpers that order, compare and hash such values by time alone.
 */
package app.surf;

public interface TimeOrdered extends HasTime {
    static int compareTime(TimeOrdered a, TimeOrdered b) {
        return Long.compare(a.getTime(), b.getTime());
    }

    static boolean sameTime(TimeOrdered a, TimeOrdered b) {
        return a.getTime() == b.getTime();
    }

    static int timeHash(TimeOrdered k) {
        return Long.hashCode(k.getTime());
    }
}
