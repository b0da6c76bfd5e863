package app.surf;

import java.util.Iterator;

/** Decorator over {@link KeyIterator}: map new index into backing store of {@link ArrayIntMap}. */
final class ValuesIterator implements Iterator<Object> {

    // ctor -> share iteration order of keys iterator
    ValuesIterator(final ValuesView v) {
        view = v;
        final ArrayIntMap m = view.map;
        keyCursor = new KeyIterator(m);
    }

    // Walks the indices of the occupied slots
    private final MutableIntCursor keyCursor;
    private ValuesView view;

    @Override
    public final boolean hasNext() {
        return keyCursor.hasNext();
    }

    @Override
    public final Object next() {
        // The key cursor has already moved on, but the index it returned still names the slot to
        // read.
        return view.map.table[keyCursor.next()];
    }

    @Override
    public final void remove() {
        // Clears the slot last returned, through the map, so its count stays correct.
        keyCursor.remove();
    }
}
