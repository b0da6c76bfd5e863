package app.surf;

/** Mutable counterpart to {@link IntList}: indexed set, append, swap and in-place reverse. Defaults {@link #iterator} to a removable cursor. */
public interface MutableIntList extends IntList, MutableIntCollection {

    /** {@inheritDoc} */
    @Override int size();

    /** {@inheritDoc} */
    @Override int get(int idx);

    /** Overwrites the value at {@code idx}. */
    void set(int idx, int val);

    /**
     * Appends {@code val} at the end.
     * @return always true
     */
    boolean add(int val);

    /**
     * Removes the last element and returns it. The default throws {@link UnsupportedOperationException}.
     * @return the removed value
     */
    default int removeLast() {
        throw new UnsupportedOperationException();
    }

    /** {@inheritDoc} */
    @Override default MutableIntCursor removableIterator() {
        // Removal through this cursor goes to removeLast, which throws unless overridden.
        return new IntListCursor(this);
    }

    /**
     * Exchanges the values at {@code i} and {@code j}.
     *
     * @param i first index
     * @param j second index
     */
    default void swap(final int i, final int j) {
        // Holds i's value before it is overwritten; i == j leaves the list unchanged.
        final int tmp = get(i);
        set(i, get(j));
        set(j, tmp);
    }

    /** Reverses elements in place by swapping outer pairs. */
    default void reverse() {
        final int size = size();
        int       i    = 0;
        // i << 1 < size means 2i < size: size 5 swaps (0,4) and (1,3) and leaves index 2 in place.
        while (i << 1 < size) {
            swap(i, size - 1 - i);
            ++i;
        }
    }

    /** {@inheritDoc} */
    @Override default IntCursor iterator() {
        return removableIterator();
    }
}
