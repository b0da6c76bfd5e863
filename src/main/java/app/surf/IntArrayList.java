/*
 * Growable list of primitive ints. add appends into an int array that starts with 16 slots and
 * doubles when full, and size counts how many leading slots hold live values.
 */
package app.surf;

import java.util.Arrays;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.StringJoiner;
import java.util.function.IntConsumer;

/** {@link MutableIntList} backed by a growable {@code int[]}. Index-direct get/set, amortized O(1) add via doubling. Storage starts at a capacity of 16. */
public final class IntArrayList
    extends AbstractIntList
    implements MutableIntList, RandomAccess {

    public IntArrayList() {
        data = new int[16];
    }

    private int[] data;
    private int   size = 0;

    /** {@inheritDoc} */
    @Override public final int size() {
        return size;
    }

    /**
     * Only resets the count; old values stay in the array until later adds overwrite them.
     */
    @Override public void clear() {
        size = 0;
    }

    /** {@inheritDoc} */
    @Override public final int get(final int index) {
        return data[index];
    }

    /** {@inheritDoc} */
    @Override public final void set(final int index, final int value) {
        data[index] = value;
    }

    @Override public final boolean add(final int value) {
        // Example: when all 16 slots are full, necessary is 17, so the capacity doubles once to 32
        // and the copy keeps every existing value.
        final int necessary = size + 1;
        if (necessary > data.length) {
            int newCapacity = data.length;
            // Doubling 0 would stay 0 and never reach the required size, so the capacity is first
            // set to 1.
            if (newCapacity == 0) {
                newCapacity = 1;
            }
            while (necessary > newCapacity) {
                newCapacity <<= 1;
            }
            data = Arrays.copyOf(data, newCapacity);
        }
        data[size] = value;
        size = necessary;
        return true;
    }

    @Override public String toString() {
        final StringJoiner joiner = new StringJoiner(", ", "[", "]");
        for (int i = 0; i < size; ++i) {
            joiner.add(Objects.toString(data[i]));
        }
        return joiner.toString();
    }

    /** Visits up to {@code size} elements starting from the front. */
    @Override public void forEach(final IntConsumer action) {
        // Size and the array are captured once before the loop, so values the action adds during
        // the walk are not visited.
        final int size = this.size;
        final int[] values = data;
        for (int i = 0; i < size; ++i) {
            action.accept(values[i]);
        }
    }
}
