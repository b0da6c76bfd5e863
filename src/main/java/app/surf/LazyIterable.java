/*
 * An iterable whose cursor applies the mapper to a new source iterator on each call. The mapper
 * must return a PeekingIterator, or the cast fails.
 */
package app.surf;

import java.util.Iterator;
import java.util.function.Function;

final class LazyIterable implements ObjectCursorIterable {
    private final Iterable source;
    private final Function mapper;

    LazyIterable(final Iterable source, final Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final PeekingIterator cursor() {
        return (PeekingIterator) this.mapper.apply(this.source.iterator());
    }

    @Override
    public final Iterator iterator() {
        return cursor();
    }
}
