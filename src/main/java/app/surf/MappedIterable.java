/*
 * An iterable that passes each new source iterator to a function and returns the iterator the
 * function builds.
 */
package app.surf;

import java.util.Iterator;
import java.util.function.Function;

final class MappedIterable implements Iterable {
    private final Iterable source;
    private final Function mapper;

    MappedIterable(final Iterable source, final Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final Iterator iterator() {
        return (Iterator) this.mapper.apply(this.source.iterator());
    }
}
