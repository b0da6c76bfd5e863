package app.surf;

/** Iterator over {@link PackedSeries} content that yields time/value pairs. */
final class PackedSeriesIterator implements Stepper {
    /** Backing series containing interleaved samples. */
    private PackedSeries series;

    /** Current read index within the backing array. */
    private int index;

    /** Exclusive upper bound of readable elements in the series. */
    private final int length;

    /**
     * Creates a new iterator for the given series.
     *
     * @param series packed series to iterate
     */
    PackedSeriesIterator(PackedSeries series) {
        this.series = series;
        this.index = 0;
        // The entry count is fixed here, so entries appended later are not visited.
        this.length = this.series.data.size();
    }

    /**
     * Indicates whether more samples are available.
     *
     * @return {@code true} when the iterator has remaining samples
     */
    @Override
    public final boolean hasNext() {
        // index counts list entries, not samples, and moves two at a time.
        return index < length;
    }

    /**
     * Returns the current time component.
     *
     * @return time value for the current sample
     */
    @Override
    public final double current() {
        // The time component sits at the even entry.
        return series.data.get(index);
    }

    /**
     * Returns the weight component for the current sample.
     *
     * @return value associated with the current time
     */
    @Override
    public final double weight() {
        // The value component sits at the odd entry right after the time.
        return series.data.get(index + 1);
    }

    /**
     * Advances the iterator to the next logical sample.
     */
    @Override
    public final void advance() {
        // Skips both the time and value entries of the current sample.
        index += 2;
    }
}
