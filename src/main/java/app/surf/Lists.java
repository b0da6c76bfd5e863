package app.surf;

import java.util.List;

/** List helpers. */
public final class Lists {

    static {
        new ReadOnlyDoubleList(new double[0]);
    }

    /**
     * Wraps the first {@code length} elements of {@code array} as a list without copying.
     *
     * <p>The returned list is read-only in intent (no mutating methods are exposed).
     *
     * @param array backing array
     * @param length number of visible elements
     * @return read-only view over the array
     */
    public static List<Object> asList(final Object[] array, final int length) {
        // Stays bounded by length, not array.length; the array is not copied.
        return new ObjectSubList(array, length);
    }
}
