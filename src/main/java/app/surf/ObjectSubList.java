package app.surf;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Consumer;

/**
 * Read-only list over the first {@code size} elements of an {@code Object[]} storage, without copying.
 */
final class ObjectSubList
        extends AbstractList<Object>
        implements Serializable, RandomAccess {

        // Slice over caller-owned storage; only the first {@code elements} entries are visible
    ObjectSubList(final Object[] storage, final int elements) {
        this.items = storage;
        // Offset is always 0 here, but every access still adds it.
        this.offset = 0;
        this.size = elements;
    }

    /** Backing element storage. */
    final private Object[] items;
    /** Offset of this slice within {@link #items}. */
    final private int offset;
    /** Element count of this slice. */
    final private int size;

    /** @return element count. */
    @Override public final int size() {
        return size;
    }

    /** @return copy of this slice (truncated through {@link Arrays#copyOfRange} when storage is oversized). */
    @Override public final Object[] toArray() {
        // Copies only the visible slice; storage beyond offset+size is excluded.
        return Arrays.copyOfRange(items, offset, offset + size);
    }

    /** {@inheritDoc} */
    @Override public final <T> T[] toArray(final T[] action) {
        final int size = size();
        if (action.length < size) {
            // If the array is too small, a new array of the argument's type holding just the slice
            // is returned.
            return Arrays.copyOfRange(items, offset, offset + this.size, (Class<? extends T[]>) action.getClass());
        }
        System.arraycopy(items, offset, action, 0, size);
        if (action.length > size) {
            // Per the Collection contract, the slot right after the last copied element is set to
            // null.
            action[size] = null;
        }
        return action;
    }

    /** @return element at {@code idx}. */
    @Override public final Object get(final int idx) {
        return items[offset + idx];
    }

    /** @return index of the first element equal to value, or -1. */
    @Override public final int indexOf(final Object value) {
        final Object[] items = this.items;
        final int offset = this.offset;
        // Null is matched by identity; other values by equals called on the argument.
        if (value == null) {
            for (int i = 0; i < size; ++i) {
                if (items[offset + i] == null) {
                    return i;
                }
            }
        } else {
            for (int i = 0; i < size; ++i) {
                if (value.equals(items[offset + i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** @return whether this slice contains value. */
    @Override public final boolean contains(final Object value) {
        return indexOf(value) != -1;
    }

    /** @return spliterator over this slice. */
    @Override public final Spliterator<Object> spliterator() {
        // Bounds the spliterator to the visible slice rather than the whole storage.
        return Spliterators.spliterator(items, offset, offset + size, Spliterator.ORDERED);
    }

    /** {@inheritDoc} */
    @Override public final void forEach(final Consumer<? super Object> action) {
        // Stops at size, so storage past the slice is never passed to the action.
        for (int i = 0; i < size; ++i) {
            action.accept(items[offset + i]);
        }
    }
}
