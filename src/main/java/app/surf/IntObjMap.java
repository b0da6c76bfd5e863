/*
 * Int-keyed map read through a MapCursor that starts on the first entry, exposes index() and
 * value() while hasNext() holds, and moves with advance(); the default lookups scan the entries
 * linearly.
 */
package app.surf;

import java.util.Collection;

@SuppressWarnings("rawtypes")
public interface IntObjMap extends Sized {
    @Override
    int     size();

    default boolean containsKey(int index) {
        boolean found = false;
        var iter = iterator();
        while (iter.hasNext()) {
            if (iter.index() == index) {
                found = true;
                break;
            }
            iter.advance();
        }
        return found;
    }

    /**
     * Returns null both for an absent key and for a null value.
     */
    default Object get(int index) {
        Object value = null;
        var iter = iterator();
        while (iter.hasNext()) {
            if (iter.index() == index) {
                value = iter.value();
                break;
            }
            iter.advance();
        }
        return value;
    }

    default Collection values() {
        return new IntObjMapValues(this);
    }

    MapCursor iterator();
}
