package app.surf;

import java.util.Iterator;
import java.util.function.Predicate;

/**
 * Filters input by "find first accepted" strategy.
 */
final class FilteredIterator<T>
    implements PeekingIterator<T> {

    FilteredIterator(final Iterator<T> unfiltered, final Predicate<T> filter) {
        this.unfiltered = unfiltered;
        this.filter = filter;
        // Primes the first accepted element so hasNext and peek work before the first next.
        advance();
    }

    /** Underlying unfiltered iterator. */
    final private Iterator<T> unfiltered;
    /** Predicate used to decide acceptance. */
    final private Predicate<T> filter;
    /** Next accepted value (null when exhausted). */
    private       T            next;

    /** {@inheritDoc} */
    @Override public boolean hasNext() {
        // Null marks exhaustion, so an accepted null element reads as the end.
        return next != null;
    }

    /** {@inheritDoc} */
    @Override public T peek() {
        return next;
    }

    /** {@inheritDoc} */
    @Override public void advance() {
        while (unfiltered.hasNext()) {
            final T tmp = unfiltered.next();
            if (filter.test(tmp)) {
                next = tmp;
                return;
            }
        }
        // Reached only when the source runs out with nothing accepted.
        next = null;
    }
}
