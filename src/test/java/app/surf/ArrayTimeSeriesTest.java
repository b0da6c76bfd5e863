package app.surf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The ring buffer behind every per-robot time series and wave queue keeps the latest entries, oldest first. */
class ArrayTimeSeriesTest {

    /** An entry of another class than the search key {@code FixedTime}, as the robot's histories hold. */
    private static TimeOrdered at(final long time) {
        return () -> time;
    }

    private static List times(final List entries) {
        final List times = new ArrayList();
        for (final Object e : entries) {
            times.add(((TimeOrdered) e).getTime());
        }
        return times;
    }

    @Test
    void keepsTheLatestEntriesAndFindsTheEntryAtOrAfterATimeOnceWrapped() {
        final ArrayTimeSeries series = new ArrayTimeSeries(5);
        // Eight entries into five slots: 0 to 4 are dropped and 6 to 14 stay.
        for (long t = 0; t <= 14; t += 2) {
            series.add(at(t));
        }
        assertEquals(List.of(6L, 8L, 10L, 12L, 14L), times(series.getView()));
        // get finds the entry at or after a time, clamped to the ends: 9 gives 10, 1 gives the
        // oldest (6) and 99 the latest (14).
        assertEquals(10, series.get(10).getTime());
        assertEquals(10, series.get(9).getTime());
        assertEquals(6, series.get(1).getTime());
        assertEquals(14, series.get(99).getTime());
        // iteration from a time starts at the entry at or before it
        assertEquals(10, ((TimeOrdered) series.listIteratorFrom(11).next()).getTime());
        // Index in the view, oldest first: 12 is at index 3.
        assertEquals(3, TimeSeries.searchTime(series.getView(), 12));
    }

    @Test
    void pollsOldestFirstAndDropsTheOldestWhenFull() {
        final ArrayBoundedDeque queue = new ArrayBoundedDeque(3);
        for (int i = 1; i <= 5; i++) {
            // Five offers into three slots keep 3, 4 and 5.
            queue.offer(i);
        }
        assertEquals(List.of(3, 4, 5), queue);
        assertEquals(3, queue.poll());
        assertEquals(4, queue.peek());
        queue.offer(6);
        queue.offer(7);
        assertEquals(List.of(5, 6, 7), queue);
        queue.clear();
        // An empty queue gives null on both peek and poll.
        assertNull(queue.peek());
        assertNull(queue.poll());
    }
}
