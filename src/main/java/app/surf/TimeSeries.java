/*
 * Time-indexed collection contract, with static binary-search helpers over a list sorted by
 * increasing time. When times repeat, the search may land on any of the matching entries.
 */
package app.surf;

import java.util.Collections;
import java.util.List;

public interface TimeSeries<T extends TimeOrdered> {
    int size();
    void add(T entry);
    T get(long time);
    void clear();

    static int searchTime(List list, long t) {
        return Collections.binarySearch(
            list,
            (TimeOrdered) new FixedTime(t),
            TimeOrdered::compareTime
        );
    }

    static int floorIndex(List list, long t) {
        int i = searchTime(list, t);
        if (i >= 0) return i;
        // When there is no match, the insertion point minus one is the last earlier entry, clamped
        // to 0 before the start. Example: for times 10, 20, 30 and t=25, i=-3, giving index 1.
        int idx = -i - 2;
        return idx < 0 ? 0 : idx;
    }

    static int ceilIndex(List list, long t) {
        int i = searchTime(list, t);
        if (i >= 0) return i;
        // Past the end, falls back to the last entry. Example: t=35 on 10, 20, 30 gives index 2,
        // while t=25 gives index 2 as the first later entry.
        int idx = -i - 1;
        return idx == list.size() ? idx - 1 : idx;
    }

    static TimeOrdered ceilEntry(List list, long t) {
        return (TimeOrdered) list.get(ceilIndex(list, t));
    }
}
