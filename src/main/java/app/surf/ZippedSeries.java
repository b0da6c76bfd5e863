package app.surf;

/**
 * Spectrum implementation built from two iterable collections.
 */
public final class ZippedSeries implements SeriesSource {

    /** Stores the collection of time samples. */
    final DoubleList xs;

    /** Stores the collection of value samples. */
    final DoubleList ys;

    /**
     * Creates a new series from the provided collections.
     *
     * @param xs source collection whose size determines the series length
     * @param ys source collection providing the corresponding values
     */
    public ZippedSeries(DoubleList xs, DoubleList ys) {
        // Both lists are kept by reference and read live by the iterator.
        this.xs = xs;
        this.ys = ys;
    }

    /**
     * Returns the number of samples in the series.
     *
     * @return sample count
     */
    @Override
    public final int size() {
        // The size comes from xs alone; ys is indexed with the same positions.
        return xs.size();
    }

    /**
     * Returns the backing time samples.
     *
     * @return backing series containing the independent variable values
     */
    @Override
    public final DoubleList toSamples() {
        return xs;
    }

    /**
     * Opens an iterator over the series values.
     *
     * @return iterator over the series values
     */
    @Override
    public final Stepper openCursor() {
        // Overrides the SeriesSource default so weight reads from ys rather than from toSamples().
        return new ZippedSeriesIterator(this);
    }

}
