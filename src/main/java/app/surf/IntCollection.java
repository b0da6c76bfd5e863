/*
 * Read-only int collection whose membership queries default to linear scans over iterator().
 */
package app.surf;

import java.util.function.IntConsumer;

public interface IntCollection extends Sized {
    @Override
    int      size();

    /**
     * Stops at the first match; an empty collection returns false.
     */
    default boolean contains(int e) {
        var iter = iterator();
        var found = false;
        while (iter.hasNext()) {
            if (iter.next() ==  e) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Returns true for an empty c; each element of c costs one contains scan, so with the defaults
     * the cost is quadratic.
     */
    default boolean containsAll(IntCollection c) {
        var iter = c.iterator();
        var all = true;
        while (iter.hasNext()) {
            if (!contains(iter.next())) {
                all = false;
                break;
            }
        }
        return all;
    }

    IntCursor iterator();

    default void forEach(IntConsumer action) {
        for (var iter = iterator(); iter.hasNext(); action.accept(iter.next()));
    }
}
