/*
 * Writable double list that adds in-place swap and reverse on top of get and set.
 */
package app.surf;

public interface MutableDoubleSequence extends DoubleList, DoubleListView {
    @Override
    int         size();
    @Override
    double      get(int index);
    void        set(int index, double newElement);
    boolean     add(double e);

    @Override
    default DoubleCursorView listIterator() {
        return new MutableDoubleSequenceIterator(this);
    }

    default void swap(int i, int j) {
        double t = get(i);
        set(i, get(j));
        set(j, t);
    }

    default void reverse() {
        final var n = size();
        // The loop runs while 2i < n; for n = 5 it swaps (0,4), (1,3), and then swaps the middle
        // element (2,2) with itself.
        for (int i = 0; (i << 1) < n; i++) {
            swap(i, n - 1 - i);
        }
    }

    @Override
    default DoubleCursor cursor() {
        return listIterator();
    }
}
