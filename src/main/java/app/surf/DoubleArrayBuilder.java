package app.surf;

import java.util.Arrays;
import java.util.RandomAccess;

/**
 * Contiguous {@code double} buffer with index-direct {@code get}/{@code set}.
 *
 * <p>Storage grows by doubling; {@link #append(double)} does not grow, so callers reserve room first.
 */
public final class DoubleArrayBuilder
        implements MutableDoubleSequence, RandomAccess {

    /** Public constructor. Storage starts at {@code initialCapacity} elements. */
    public DoubleArrayBuilder(final int initialCapacity) {
        // Zero is allowed; ensureCapacity grows from 1 in that case.
        if (initialCapacity < 0) {
            throw new IllegalArgumentException();
        }
        data = new double[initialCapacity];
    }

    /** Public constructor. Uses {@code storage} as the initial, non-empty backing array. */
    public DoubleArrayBuilder(final double[] storage) {
        // Empty storage is rejected here, unlike a zero initial capacity.
        if (storage.length == 0) {
            throw new IllegalStateException();
        }
        data = storage;
    }

    /**
     * Public so callers can fill data directly; only indices below size count as contents.
     */
    public double[] data;
    public int size = 0;

    /** {@inheritDoc} */
    @Override public final int size() {
        return size;
    }

    /** {@inheritDoc} */
    @Override public final double get(final int idx) {
        return data[idx];
    }

    /** {@inheritDoc} */
    @Override public final void set(final int idx, final double val) {
        data[idx] = val;
    }

    public final void reserve(final int additional) {
        // Makes room so the next additional append calls stay inside the array.
        ensureCapacity(size + additional);
    }

        // Append single value
    public final void append(final double val) {
        // No capacity check; writing past data.length throws ArrayIndexOutOfBoundsException.
        data[size++] = val;
    }

    /** {@inheritDoc} */
    @Override public final boolean add(final double val) {
        final int idx = size;
        // Grows the storage before the write, so add never runs past the array.
        setSize(idx + 1);
        data[idx] = val;
        return true;
    }

    // Sets the effective size, growing storage if needed
    public final void setSize(final int newSize) {
        ensureCapacity(newSize);
        size = newSize;
    }

    public final void ensureCapacity(final int required) {
        if (required > data.length) {
            // Doubles from the current length: length 5, required 12 gives 10, then 20.
            int newCapacity = data.length;
            if ((newCapacity) == 0) {
                newCapacity = 1;
            }
            while (required > newCapacity) {
                newCapacity <<= 1;
            }
            data = Arrays.copyOf(data, newCapacity);
        }
    }

    @Override public final String toString() {
        // Only the first size values are shown.
        return String.format("%s%s", "ContiguousDoubleArrayList", Arrays.toString(Arrays.copyOf(data, size)));
    }
}
