/*
 * Iterator over a map's values that wraps one MapCursor, taken when the iterator is built.
 */
package app.surf;

import java.util.Iterator;

final class IntObjMapValueIterator implements Iterator {
    private MapCursor  iterator;
    private IntObjMapValues values;

    IntObjMapValueIterator(IntObjMapValues values) {
        this.values = values;
        this.iterator = values.map.iterator();
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        // Reads the current value before advancing, so the first next() yields the first entry.
        var elem =  iterator.value();
        iterator.advance();
        return elem;
    }
}
