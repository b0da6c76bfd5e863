package app.surf;

/** Indexed primitive-double list (analog of {@link java.util.List} with {@code get(int)}, no boxing). */
public interface DoubleList extends DoubleCollection {

    /** @return the number of elements. */
    @Override int size();

    /** @return the element at {@code index}. */
    double get(final int index);

    /**
     * The default cursor walks indices through get, in index order.
     */
    @Override default DoubleCursor cursor() {
        return new DoubleSequenceIterator(this);
    }

}
