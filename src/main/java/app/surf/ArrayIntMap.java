package app.surf;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.IntFunction;

/**
 * {@code ArrayIntMap} is an {@link IntKeyedMap} that stores each value directly at
 * its key's index in a single array.
 *
 * <p>Values are stored inline as {@link Object}; a null slot means the key is absent.
 *
 * <p>The array grows by doubling until the key fits.
 */
public final class ArrayIntMap extends AbstractIntObjMap implements IntKeyedMap {

    // default initial capacity of 16
    public ArrayIntMap() {
        this(16);
    }

    public ArrayIntMap(final int capacity) {
        // Zero is rejected here, which keeps growth from starting at an empty table.
        if (capacity == 0) {
            throw new IllegalArgumentException();
        }
        table = new Object[capacity];
    }

    Object[] table;

    // Physical count of Objects occupying storage
    int size;

    @Override public int size() {
        return size;
    }

    @Override public void clear() {
        size = 0;
        // Only the slots are cleared; the grown table length is kept.
        Arrays.fill(table, null);
    }

    @Override public Object put(final int index, final Object value) {
        // Key k needs length k+1; key 20 on a 16-slot table grows it to 32.
        final int required   = index + 1;
        // Slots past the old length are always empty, so the key is new and the count rises.
        if (required > table.length) {
            ensureCapacity(required);
            ++size;
            table[index] = value;
            return null;
        }

        Object prev;
        // A null slot means absent, so only filling an empty slot counts toward size.
        if ((prev = table[index]) == null) {
            ++size;
        }
        table[index] = value;
        return prev;
    }

    @Override public Object get(final int index) {
        return index < table.length ? table[index] : null;
    }

    @Override public Object remove(final int index) {
        if (index < table.length) {
            Object old;
            if ((old = table[index]) != null) {
                --size;
                table[index] = null;
                return old;
            }
        }
        return null;
    }

    // generalize the computeIfAbsent contract of Map
    @Override public Object computeIfAbsent(final int key, final IntFunction mappingFunction) {
        // Same growth rule as put; the mapping result is stored and counted.
        final int required   = key + 1;
        if (required > table.length) {
            ensureCapacity(required);
            ++size;
            return table[key] = mappingFunction.apply(key);
        }

        // An empty slot is filled from the function; an occupied one is returned unchanged.
        if (table[key] == null) {
            ++size;
            return table[key] = mappingFunction.apply(key);
        }
        return table[key];
    }

    private void ensureCapacity(final int required) {
        if (required > table.length) {
            // Doubles from the current length until the key fits: length 16, required 40 gives 32,
            // then 64.
            int newCapacity   = table.length;
            if ((newCapacity) == 0) {
                newCapacity = 1;
            }
            while (required > newCapacity) {
                newCapacity <<= 1;
            }
            table = Arrays.copyOf(table, newCapacity);
        }
    }

    private ValuesView valuesView;

    // Lazily created view of the values
    @Override public Collection values() {
        // One view per map; it reads the live table, so it reflects later changes.
        if (valuesView == null) {
            valuesView = new ValuesView(this);
        }
        return valuesView;
    }

    @Override public MapCursor iterator() {
        // Entry cursor over occupied slots in ascending key order.
        return new ArrayMapEntryIterator(this);
    }
}
