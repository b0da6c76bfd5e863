package app.surf;

/**
 * Default iterator over a {@link SeriesSource}; both components are read from {@link SeriesSource#toSamples()}.
 */
final class SeriesPairIterator implements Stepper {
    /** Backing series supplying the time and value iterators. */
    private SeriesSource source;

    /** Iterator over the time list. */
    private DoubleCursor xIterator;

    /** Second iterator over the same samples, supplying the value component. */
    private DoubleCursor yIterator;

    /** Stores the current time component. */
    private double x;

    /** Stores the current value component. */
    private double y;

    /** Indicates whether a sample is available through the cursor. */
    private boolean hasNextPair;

    /**
     * Creates a new iterator for the given series source.
     *
     * @param source series supplying time and value iterators
     */
    SeriesPairIterator(SeriesSource source) {
        this.source = source;
        // Two independent cursors over toSamples() advance in lockstep, one for each component.
        this.xIterator = this.source.toSamples().cursor();
        this.yIterator = this.source.toSamples().cursor();
        // Loads the first pair so hasNext is valid immediately.
        fetch();
    }

    /**
     * Fetches the next pair of iterator values.
     */
    private void fetch() {
        // Only xIterator is checked; yIterator is advanced exactly as many times.
        hasNextPair = xIterator.hasNext();
        if (hasNextPair) {
            x = xIterator.next();
            y = yIterator.next();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean hasNext() {
        return hasNextPair;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final double current() {
        return x;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final double weight() {
        return y;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void advance() {
        // After the last pair, x and y keep their last values while hasNext turns false.
        fetch();
    }
}
