package app.surf;

/** Iterator over {@link ZippedSeries} content providing synchronized x/y samples. */
final class ZippedSeriesIterator implements Stepper {

    /** Backing series supplying the time and value iterators. */
    private ZippedSeries series;

    /** Current read index within the backing collections. */
    private int index;

    /** Exclusive upper bound of readable elements in the series. */
    private final int length;

    /**
     * Creates a new iterator for the given series source.
     *
     * @param series zipped series supplying time and value collections
     */
    ZippedSeriesIterator(ZippedSeries series) {
        this.series = series;
        this.index = 0;
        // The length is fixed at creation from xs, so elements appended later are not visited.
        this.length = this.series.size();
    }

    /**
     * Indicates whether another sample is available.
     *
     * @return {@code true} when more samples remain
     */
    @Override
    public final boolean hasNext() {
        return index < length;
    }

    /**
     * Returns the independent variable for the current sample.
     *
     * @return x-axis value
     */
    @Override
    public final double current() {
        // Reads by index on each call, so repeated calls without advance return the same value.
        return series.xs.get(index);
    }

    /**
     * Returns the dependent variable for the current sample.
     *
     * @return y-axis value
     */
    @Override
    public final double weight() {
        // ys is read at the same position as xs.
        return series.ys.get(index);
    }

    /**
     * Advances to the next sample.
     */
    @Override
    public final void advance() {
        index++;
    }
}
