package app.surf;

/**
 * Container of double-valued items, pairing a size (from {@link Sized}) with a cursor (from {@link DoubleIterableBase}).
 */
public interface DoubleCollection
    extends Sized, DoubleIterableBase {

    /** {@inheritDoc} */
    @Override int size();

    /** @return snapshot of the contained values as a primitive array, in cursor order. */
    default double[] toArray() {
        // The array length comes from size(), so the cursor must yield exactly size() values.
        final double[] content = new double[size()];
        int i = 0;
        for (final DoubleCursor c = cursor(); c.hasNext(); ++i) {
            content[i] = c.next();
        }
        return content;
    }
}
