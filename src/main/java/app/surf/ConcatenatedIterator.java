package app.surf;

import java.util.Iterator;

/**
 * Iterates sequentially over a set of iterators.
 */
final class ConcatenatedIterator<T>
    implements Iterator<T> {

    ConcatenatedIterator(final Iterator<Iterator<T>> origins) {
        outer = origins;
        // With no inner iterators, current stays null and hasNext is false.
        if (outer.hasNext()) {
            current = outer.next();
            // Skips leading empty inner iterators so hasNext can answer from current alone.
            current = advanceToNext();
        }
    }

    /** Outer iterator of inner iterators. */
    final private Iterator<Iterator<T>> outer;
    /** Current inner iterator. */
    private       Iterator<T>           current;

    /** @return next iterator that produces an item, or null when none is left. */
    private Iterator<T> advanceToNext() {
        Iterator<T> next = current;
        // Empty inner iterators are skipped; null means every remaining one is exhausted.
        while (!next.hasNext()) {
            if (!outer.hasNext()) {
                return null;
            }
            next = outer.next();
        }
        return next;
    }

    /** {@inheritDoc} */
    @Override public boolean hasNext() {
        return current != null && current.hasNext();
    }

    /**
     * {@inheritDoc}.
     *
     * @throws NullPointerException if hasNext() returns false
     */
    @Override public T next() {
        T next = current.next();
        // Moves past exhausted inner iterators right away, so hasNext stays accurate.
        current = advanceToNext();
        return next;
    }
}
