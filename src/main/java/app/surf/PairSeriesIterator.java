package app.surf;

/** Iterator over {@link PairSeries} samples. */
final class PairSeriesIterator implements Stepper {

    /** Backing series containing parallel time and value arrays. */
    private PairSeries series;

    /** Current read index within the backing arrays. */
    private int index;

    /** Exclusive upper bound of readable elements in the series. */
    private final int length;

    /**
     * Creates a new iterator for the given series.
     *
     * @param series series to iterate
     */
    PairSeriesIterator(PairSeries series) {
        this.series = series;
        this.index = 0;
        // The length comes from xs only; weight reads ys at the same index.
        this.length = this.series.xs.length;
    }

    /**
     * Indicates whether more samples are available.
     *
     * @return {@code true} when the iterator has remaining samples
     */
    @Override
    public final boolean hasNext() {
        return index < length;
    }

    /**
     * Returns the current time component.
     *
     * @return time value for the current sample
     */
    @Override
    public final double current() {
        // Reads the array on each call, so writes to xs after creation are seen.
        return series.xs[index];
    }

    /**
     * Returns the weight component for the current sample.
     *
     * @return value associated with the current time
     */
    @Override
    public final double weight() {
        // Reads ys at the current xs position.
        return series.ys[index];
    }

    /**
     * Advances the iterator to the next logical sample.
     */
    @Override
    public final void advance() {
        index++;
    }
}
