package app.surf;

import java.util.RandomAccess;
import java.util.function.IntConsumer;

/** {@code IntList} over the first {@code size} elements of an array, without copying. Lookup is O(n). */
public final class ReadOnlyIntList
    extends AbstractIntCollection
    implements IntLookupList, RandomAccess {

        // Wrap caller-owned storage; only the first {@code elements} entries are visible
    public ReadOnlyIntList(final int[] storage, final int elements) {
        values = storage;
        // Offset is always 0, so indices map straight onto storage.
        offset = 0;
        size   = elements;
    }

    /** Backing storage. */
    private final int[] values;
    /** Always 0. */
    private final int offset;
    /** Element count. */
    private final int size;

    /** @return element count. */
    @Override public final int size() {
        return size;
    }

    /** @return size == 0. */
    @Override public final boolean isEmpty() {
        return size == 0;
    }

    /** {@inheritDoc} */
    @Override public final void forEach(final IntConsumer action) {
        // Limited to the first size entries, not the storage length.
        for (int i = 0; i < size; i++) {
            action.accept(values[i]);
        }
    }

    /** {@inheritDoc} */
    @Override public final int get(final int idx) {
        return values[idx];
    }

    /** {@inheritDoc} */
    @Override public final int indexOf(final int value) {
        // Searches only the visible entries; storage past size never matches.
        for (int i = 0; i < size; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return -1;
    }
}
