package app.surf;

/**
 * Records samples as consecutive time, x, y triples in one shared double buffer.
 */
public final class RecordWriter implements PointSourceFactory {

    /**
     * Initial room for 1024 samples of three values each.
     */
    final DoubleArrayBuilder buffer = new DoubleArrayBuilder(3 * 1024);

    /**
     * Appends a sample of three values to the buffer.
     *
     * @param time time of the sample.
     * @param x x coordinate.
     * @param y y coordinate.
     * @return index in the buffer at which the sample starts.
     */
    @Override
    public final int addSample(long time, double x, double y) {
        // The start index is taken before appending, so it points at this sample's time. The long
        // time widens to double and loses precision above 2^53.
        int index = buffer.size;
        buffer.reserve(3);
        buffer.append(time);
        buffer.append(x);
        buffer.append(y);
        return index;
    }

    /**
     * @return Cursor over the samples, starting at the given buffer index.
     */
    @Override
    public final PointIterator cursorAt(int index) {
        return new PointCursor(this, index);
    }
}
