package app.surf;

/**
 * Immutable tuple series storing alternating time and value components in a single list.
 */
public final class PackedSeries implements Spectrum {

    /** Empty packed series instance. */
    public static final PackedSeries EMPTY = new PackedSeries(DoubleLists.EMPTY);

    /** Backing list containing alternating time and value samples. */
    final DoubleList data;

    /**
     * Creates a new packed series backed by the given list.
     *
     * @param data interleaved time/value samples
     */
    public PackedSeries(DoubleList data) {
        // The list is stored without copying, so later changes to it show through the series.
        this.data = data;
    }

    /**
     * Returns the number of logical samples in the series.
     *
     * @return half the backing element count
     */
    @Override
    public final int size() {
        // Two entries make one sample, so an odd trailing entry is not counted; 5 entries give 2
        // samples.
        return data.size() >> 1;
    }

    /**
     * Opens a fresh iterator over the packed series values.
     *
     * @return iterator positioned at the first sample
     */
    @Override
    public final Stepper openCursor() {
        // Each call returns a new iterator starting at entry 0.
        return new PackedSeriesIterator(this);
    }
}
