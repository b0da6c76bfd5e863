package app.surf;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Function;

// Collection view whose iterator is produced by applying a function to the source collection's iterator.
final class TransformedCollection<T, R> extends AbstractCollection<R> {

    TransformedCollection(final Collection<T> source, final Function<Iterator<T>, Iterator<R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    private final Collection<T> source;
    private final Function<Iterator<T>, Iterator<R>> mapper;

    @Override public int size() {
        // Size is the source's, so it matches iteration only when mapper yields one element per
        // source element.
        return source.size();
    }

    @Override public Iterator<R> iterator() {
        // Each call maps a fresh source iterator.
        return mapper.apply(source.iterator());
    }
}
