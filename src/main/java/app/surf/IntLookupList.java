package app.surf;

import java.util.RandomAccess;

/** {@link IntList} with a linear {@link #indexOf(int)}. */
public interface IntLookupList extends IntList, RandomAccess {

    /** {@inheritDoc} Linear scan via {@link #indexOf(int)}. */
    @Override default boolean contains(final int value) {
        // Relies on indexOf returning exactly -1 for absence.
        return indexOf(value) != -1;
    }

    /**
     * Returns the index of the first element equal to {@code value}, or {@code -1} if not found.
     * <p>O(n).
     *
     * @param value the value to search for
     * @return the index, or -1 if absent
     */
    int indexOf(int value);
}
