package app.surf;

import java.util.function.DoubleConsumer;

/** Primitive {@code cursor()} analog to {@link Iterable}, plus cursor-backed {@code forEach(DoubleConsumer)}. */
public interface DoubleIterableBase {

    /** @return a fresh cursor positioned before the first element. */
    DoubleCursor cursor();

    /** Drives a fresh cursor to completion. */
    default void forEach(final DoubleConsumer action) {
        // Each call opens its own cursor, so separate forEach calls never share a position.
        for (final DoubleCursor c = cursor(); c.hasNext();) {
            action.accept(c.next());
        }
    }
}
