/*
 * Keeps keys and values in two parallel lists. Each query scans every key, so its cost grows with
 * the number of entries. The distances are handed to a MinPriorityQueue, which a cursor then reads
 * and drains.
 */
package app.surf;

import java.util.ArrayList;
import java.util.List;

/** Brute-force {@link NeighborSearch} over {@code double[]} keys by Euclidean distance. */
final class NeighborSearchImpl implements NeighborSearch {
    private final int dimensions;
    private final List keys = new ArrayList();
    private final List values = new ArrayList();

    NeighborSearchImpl(final int dimensions) {
        this.dimensions = dimensions;
    }

    @Override
    public final int size() {
        return keys.size();
    }

    @Override
    public final void add(final Object key, final Object value) {
        // Appending to both lists together keeps index i of each list as one entry.
        keys.add(key);
        values.add(value);
    }

    @Override
    public final Cursor cursorFor(final Object query) {
        final double[] q = (double[]) query;
        final MinQueue queue = new MinPriorityQueue();
        for (int i = 0; i < keys.size(); i++) {
            final double[] key = (double[]) keys.get(i);
            double sum = 0;
            // Only the first dimensions coordinates count; for example, key (3, 4) against query
            // (0, 0) gives the distance sqrt(9 + 16) = 5.
            for (int d = 0; d < dimensions; d++) {
                final double diff = key[d] - q[d];
                sum += diff * diff;
            }
            queue.add(values.get(i), Math.sqrt(sum));
        }
        // The cursor removes from the queue built for this query, so each cursor can be walked
        // only once.
        return new Cursor() {
            @Override public boolean hasNext() { return !queue.isEmpty(); }
            @Override public Object value() { return queue.peek(); }
            @Override public double numericValue() { return queue.peekPriority(); }
            @Override public void advance() { queue.poll(); }
        };
    }
}
