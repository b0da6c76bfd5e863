/*
 * Int collection whose removals go through a removable cursor, which also serves as its plain
 * iterator().
 */
package app.surf;

public interface MutableIntCollection extends IntCollection {
    default void clear() {
        var iter = this.removableIterator();
        while (iter.hasNext()) {
            // next() must come before each remove() so the cursor has a current element to remove.
            iter.next();
            iter.remove();
        }
    }

    default boolean remove(int e) {
        var iter = this.removableIterator();
        var removed = false;
        while (iter.hasNext()) {
            if (iter.next() == e) {
                iter.remove();
                removed = true;
                // Only the first matching element is removed.
                break;
            }
        }
        return removed;
    }

    MutableIntCursor removableIterator();

    @Override
    default IntCursor iterator() {
        return removableIterator();
    }
}
