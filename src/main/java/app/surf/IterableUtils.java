/*
 * Static helpers that build lazy views over iterables for concatenation, mapping and filtering;
 * only toList builds its result at once.
 */
package app.surf;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public final class IterableUtils {
    public static Iterator emptyIterator() {
        return Collections.emptyIterator();
    }

    public static Iterable emptyIterable() {
        // Each iterator() call on the result gets a new empty iterator through the method
        // reference.
        return IterableUtils::emptyIterator;
    }

    public static Iterable concat(final Iterable... iterables) {
        return new ConcatenatedIterable(iterables);
    }

    public static Iterator map(final Iterator cursor, final Function mapper) {
        return new MappedIterator(cursor, mapper);
    }

    public static Iterable map(final Iterable items, final Function mapper) {
        // The mapper runs per element during iteration, and each iterator() of the result wraps a
        // new source iterator.
        return new MappedIterable(items, (Function<Iterator, Iterator>) cursor -> map(cursor, mapper));
    }

    public static Collection mapCollection(final Collection items, final Function mapper) {
        return new TransformedCollection(items, (Function<Iterator, Iterator>) cursor -> map(cursor, mapper));
    }

    public static ObjectCursorIterable filter(final Iterable items, final Predicate predicate) {
        // Filtering is done by FilteredIterator; the result also offers cursor(), which returns
        // that peeking iterator.
        return new LazyIterable(items, (Function<Iterator, PeekingIterator>) cursor -> new FilteredIterator(cursor, predicate));
    }

    public static List toList(final Iterable input) {
        // A List input is returned as is, not copied, so writes to the result change the input.
        // Any other iterable is copied into a new ArrayList.
        if (input instanceof List) {
            return (List) input;
        }
        List result = new ArrayList();
        for (Object item : input) {
            result.add(item);
        }
        return result;
    }
}
