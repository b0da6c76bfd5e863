package app.surf;

import java.util.Iterator;

/**
 * Iterable whose iterator is a {@link PeekingIterator}.
 *
 * <p>{@code for (entry : iterable)} routes through {@link #iterator()}, which returns {@link #cursor()}.
 */
public interface ObjectCursorIterable<T> extends Iterable<T> {

    /** Returns a fresh {@link PeekingIterator}. */
    PeekingIterator<T> cursor();

    /** {@inheritDoc} */
    @Override default Iterator<T> iterator() {
        // Each call returns a fresh cursor, so every for-each loop starts from the first element.
        return cursor();
    }
}
