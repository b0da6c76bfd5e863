/*
 * Live Collection view of an IntObjMap's values; size and iteration go to the map on each call.
 */
package app.surf;

import java.util.AbstractCollection;
import java.util.Iterator;

final class IntObjMapValues extends AbstractCollection {
    final IntObjMap map;

    IntObjMapValues(IntObjMap map) {
        this.map = map;
    }

    @Override
    public final int size() {
        return map.size();
    }

    @Override
    public final Iterator iterator() {
        return new IntObjMapValueIterator(this);
    }
}
