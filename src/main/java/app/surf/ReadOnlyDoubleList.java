package app.surf;

import java.util.RandomAccess;
import java.util.function.DoubleConsumer;

/**
 * Wraps an existing array as a {@link RandomAccessDoubleList} without copying.
 *
 * <p>No mutating methods are exposed; changes to the backing array show through.
 */
final class ReadOnlyDoubleList
        extends AbstractDoubleList
        implements RandomAccessDoubleList {

    ReadOnlyDoubleList(final double[] values) {
        // Keeps the caller's array; later writes to it show through.
        this.values = values;
    }

    /** Backing array. */
    private final double[] values;

    /** Returns the number of elements. */
    @Override public final int size() {
        return values.length;
    }

    /** @return true if empty */
    @Override public final boolean isEmpty() {
        return values.length == 0;
    }

    /**
     * Applies {@code action} to every element in storage order.
     *
     * @param action the action to apply
     */
    @Override public final void forEach(final DoubleConsumer action) {
        // Reads the array directly instead of opening a cursor.
        for (final double value: values) {
            action.accept(value);
        }
    }

    /**
     * Returns the element at {@code index}.
     *
     * @param index the index
     * @return the element value
     * @throws ArrayIndexOutOfBoundsException if index is out of range
     */
    @Override public final double get(final int index) {
        return values[index];
    }
}
