package app.surf;

import java.util.RandomAccess;

/** Array-backed read-only {@link DoubleList}; wraps an existing array without copying. */
final class ArrayDoubleList implements DoubleList, RandomAccess {

    /** Backing array (wrapped, not copied). */
    final private double[] values;

    // ctor
    ArrayDoubleList(final double[] values) {
        // Keeps the caller's array itself, so later writes to it show through get and size.
        this.values = values;
    }

    /** {@inheritDoc} */
    @Override public final int size() {
        return values.length;
    }

    /** {@inheritDoc} */
    @Override public final double get(final int i) {
        return values[i];
    }

    /**
     * Uses the same format as AbstractDoubleList, which this class does not extend.
     */
    @Override public final String toString() {
        return DoubleLists.format(this);
    }
}
