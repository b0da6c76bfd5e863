/*
 * Indexed int list whose default cursor walks from get(0) up to size().
 */
package app.surf;

public interface IntList extends IntCollection {
    @Override
    int      size();
    int      get(int index);

    @Override
    default IntCursor iterator() {
        return new IntListIterator(this);
    }
}
