/*
 * An iterator that converts each element with the mapper on next. remove falls back to Iterator's
 * default, which throws UnsupportedOperationException.
 */
package app.surf;

import java.util.Iterator;
import java.util.function.Function;

final class MappedIterator implements Iterator {
    private final Iterator source;
    private final Function mapper;

    MappedIterator(final Iterator source, final Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final Object next() {
        return this.mapper.apply(this.source.next());
    }
}
