package app.surf;

/** Factory for creating {@link PackedSeries} instances from two-dimensional series. */
public final class SeriesFactory {

    /**
     * Interleaves the contents of the given series into a packed series.
     *
     * @param source series to interleave
     * @return packed series yielding time and values in alternating order
     */
    public static PackedSeries interleave(PairSeries source) {
        // The sample count is taken from xs; ys is read at the same indexes.
        return interleave(source.xs, source.ys, source.xs.length);
    }

    /**
     * Interleaves the supplied time and value arrays into a packed series.
     *
     * @param times time samples
     * @param values sample values; assumed to have the same length as {@code times}
     * @param length number of samples to interleave
     * @return packed series containing the interleaved samples
     */
    public static PackedSeries interleave(double[] times, double[] values, int length) {
        // Two values are appended per sample, so the result holds 2 * length entries. Length 3
        // gives t0 v0 t1 v1 t2 v2.
        DoubleArrayBuilder builder = new DoubleArrayBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.reserve(2);
            builder.append(times[i]);
            builder.append(values[i]);
        }
        // The builder itself becomes the series' backing list and is not copied here.
        return new PackedSeries(builder);
    }
}
