package app.surf;

/**
 * Contract for two-dimensional series built from separate time and value collections.
 */
public interface SeriesSource extends Spectrum {

    /**
     * Returns the logical size of the series.
     *
     * @return number of sample pairs exposed by this series
     */
    @Override
    int size();

    /**
     * Returns the backing list storing the independent variable values (x-axis).
     *
     * @return list of time samples
     */
    @Override
    DoubleList toSamples();

    /**
     * Opens an iterator over the series values.
     *
     * @return iterator over the series values
     */
    @Override
    default Stepper openCursor() {
        // The default pairs both components from toSamples(). ZippedSeries overrides this to read
        // values from its own list.
        return new SeriesPairIterator(this);
    }
}
