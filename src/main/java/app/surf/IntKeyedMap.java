package app.surf;

import java.util.function.IntFunction;

/**
 * Mutable map from {@code int} keys to {@link Object} values.
 */
public interface IntKeyedMap extends IntObjMap {

    /**
     * Number of key-value mappings.
     * @return non-negative size
     */
    @Override int size();

    /** Removes all mappings. */
    void clear();

    /** Returns the value, or null when the key is absent. */
    @Override Object get(int key);

    /** Stores {@code value} under {@code key}; returns the previous value, or null. */
    Object put(int key, Object value);

    /** Removes the mapping; returns the old value, or null when the key is absent. */
    Object remove(int key);

    /** Returns the value for {@code key}, computing and storing it when absent. */
    Object computeIfAbsent(final int key, final IntFunction mappingFunction);
}
