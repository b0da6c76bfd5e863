/*
 * Keeps up to a fixed number of elements in a circular array: head marks the oldest slot and size
 * counts the live ones. Slot (head + i) mod capacity therefore holds the i-th oldest element.
 * Offers append after the newest element or, when the buffer is full, overwrite the oldest one.
 * Polls take from head, and the list view reads through the same mapping, so iteration runs from
 * oldest to newest.
 */
package app.surf;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.RandomAccess;

/** Ring buffer of fixed capacity, oldest first; adding to a full buffer drops the oldest element. */
public final class ArrayBoundedDeque extends AbstractList implements BoundedDeque, RandomAccess {
    private final Object[] items;
    private int head;
    private int size;

    public ArrayBoundedDeque(final int capacity) {
        items = new Object[capacity];
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final Object get(final int index) {
        Objects.checkIndex(index, size);
        return items[(head + index) % items.length];
    }

    @Override
    public final boolean offer(final Object e) {
        // When full, the new element takes the oldest slot and head moves on. For example,
        // capacity 3 holding a, b, c with head 0: offering d stores d, b, c with head 1, which
        // reads as b, c, d.
        if (size == items.length) {
            items[head] = e;
            head = (head + 1) % items.length;
        } else {
            items[(head + size++) % items.length] = e;
        }
        return true;
    }

    @Override
    public final boolean add(final Object e) {
        return offer(e);
    }

    @Override
    public final Object peek() {
        return size == 0 ? null : items[head];
    }

    @Override
    public final Object poll() {
        if (size == 0) {
            return null;
        }
        final Object e = items[head];
        // Clearing the slot drops the buffer's reference to the removed element.
        items[head] = null;
        head = (head + 1) % items.length;
        size--;
        return e;
    }

    @Override
    public final Object element() {
        if (size == 0) {
            throw new NoSuchElementException();
        }
        return peek();
    }

    @Override
    public final Object remove() {
        final Object e = element();
        poll();
        return e;
    }

    @Override
    public final void clear() {
        Arrays.fill(items, null);
        head = 0;
        size = 0;
    }
}
