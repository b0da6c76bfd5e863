/*
 * Read-only double list whose cursor() is its listIterator().
 */
package app.surf;

public interface DoubleListView extends DoubleCollection {
    DoubleCursorView listIterator();

    @Override
    default DoubleCursor cursor() {
        return listIterator();
    }
}
