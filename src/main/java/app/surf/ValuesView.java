package app.surf;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * Returned by dereferencing {@link ArrayIntMap#values()}.
 */
final class ValuesView extends AbstractCollection<Object> {

    // Returned by dereferencing {@link ArrayIntMap#values()}
    ValuesView(final ArrayIntMap m) {
        map = m;
    }

    final ArrayIntMap map;

    // returns iterator which tracks backing map's key iterator
    @Override public Iterator<Object> iterator() {
        return new ValuesIterator(this);
    }

    @Override
    public final int size() {
        // Reads the live count, so the view tracks later map changes.
        return map.size;
    }
}
