package app.surf;

/**
 * Mutable {@link IntSet2}.
 */
public interface IntSet extends IntSet2, MutableIntCollection {

    @Override int size();

    /** {@inheritDoc} Delegates to {@link IntSet2#contains(int)}. */
    @Override default boolean contains(final int key) {
        return IntSet2.super.contains(key);
    }

    /**
     * Adds {@code value} to the set.
     *
     * @param value the value to add
     * @return true if the value was not present before
     */
    boolean add(final int value);

    @Override default boolean remove(final int key) {
        return MutableIntCollection.super.remove(key);
    }

    /** Disambiguates the {@link IntCollection#removableIterator()} inherited by both {@link IntSet2} and {@link MutableIntCollection}. */
    @Override MutableIntCursor removableIterator();

    /** Disambiguates {@link IntCollection#iterator()} across the {@link IntSet2}/{@link MutableIntCollection} diamond. */
    @Override default IntCursor iterator() {
        return removableIterator();
    }
}
