package app.surf;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

/**
 * Sequentially iterates all iterator of a set of iterables.
 */
final class ConcatenatedIterable<T>
    implements Iterable<T> {

        // Concatenate the given iterables in order
    ConcatenatedIterable(final Iterable<T>... items) {
        // The varargs array is wrapped by Arrays.asList, not copied.
        this(Arrays.asList(items));
    }

        // Sequentially iterate all of iterables
    private ConcatenatedIterable(final List<Iterable<T>> iterables) {
        this.iterables = iterables;
    }

    /** Each input iterable concatenated in order. */
    private final List<Iterable<T>> iterables;

    /** {@inheritDoc} */
    @Override public Iterator<T> iterator() {
        // Each call opens fresh inner iterators, so the iterable can be walked more than once.
        return new ConcatenatedIterator<>(IterableUtils.map(iterables.iterator(), (Function<Iterable<T>, Iterator<T>>) Iterable::iterator));
    }
}
