package app.surf;

/**
 * A series held as two parallel arrays, where xs[i] pairs with ys[i].
 */
public final class PairSeries implements Spectrum {

    /**
     * A single zero-length array lets EMPTY use the same array for both axes.
     */
    private static final double[] EMPTY_ARRAY = new double[0];

    /** Empty immutable series. */
    public static final PairSeries EMPTY = new PairSeries(EMPTY_ARRAY, EMPTY_ARRAY);

    /** Time samples. */
    public final double[] xs;

    /** Value samples corresponding to {@link #xs}. */
    public final double[] ys;

    /**
     * Creates a new series.
     *
     * @param xs time values
     * @param ys value corresponding to {@code xs}
     */
    public PairSeries(double[] xs, double[] ys) {
        // The arrays are kept by reference; the final fields do not stop their contents from
        // changing.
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
        // The size comes from xs alone, and ys is indexed with the same positions.
        return xs.length;
    }

    /**
     * Opens an iterator over the series values.
     *
     * @return iterator over the series values
     */
    @Override
    public final Stepper openCursor() {
        return new PairSeriesIterator(this);
    }

}
