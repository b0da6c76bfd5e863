/*
 * Exposes a caller-supplied Object array as a fixed-size, random-access List without copying it,
 * so later writes to that array show through. AbstractList supplies the mutators, which throw,
 * while the methods here read the array directly.
 */
package app.surf;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Consumer;

public final class ImmutableObjectList extends AbstractList<Object> implements Serializable, RandomAccess {
    // Backing array.
    private final Object[] items;

    // Wraps the given array without copying.
    public ImmutableObjectList(Object[] items) {
        this.items = items;
    }

    @Override public final int size() {
        return items.length;
    }

    @Override public final Object[] toArray() {
        return items.clone();
    }

    @Override public final <T> T[] toArray(T[] array) {
        final int size = size();
        if (array.length < size) {
            // A too-short argument gets a new array of its runtime type with exactly size() slots,
            // e.g. a String[0] passed with three items yields a String[3].
            return (T[]) Arrays.copyOf(items, size, array.getClass());
        }
        System.arraycopy(items, 0, array, 0, size);
        // A longer argument gets null just after the copied items, e.g. length 5 with 3 items sets
        // index 3 and leaves index 4 unchanged.
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    @Override public final Object get(int i) {
        return items[i];
    }

    @Override public final int indexOf(Object o) {
        final Object[] items = this.items;
        // Null is matched by identity, so equals is only ever called on a non-null argument.
        if (o == null) {
            for (int i = 0; i < items.length; ++i) {
                if (items[i] == null) {
                    return i;
                }
            }
        } else {
            for (int i = 0; i < items.length; ++i) {
                if (o.equals(items[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override public final boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    @Override public final Spliterator spliterator() {
        return Spliterators.spliterator(items, Spliterator.ORDERED);
    }

    @Override public final void forEach(Consumer consumer) {
        for (final Object item: items) {
            consumer.accept(item);
        }
    }
}
