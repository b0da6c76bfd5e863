package app.surf;

/**
 * Mutable {@link ReadOnlyIntSet}.
 */
public interface IntSet extends ReadOnlyIntSet, MutableIntCollection {

    @Override int size();

    /** {@inheritDoc} Delegates to {@link ReadOnlyIntSet#contains(int)}. */
    @Override default boolean contains(final int key) {
        // Picks ReadOnlyIntSet's contains where both parents supply one.
        return ReadOnlyIntSet.super.contains(key);
    }

    /**
     * Adds {@code value} to the set.
     *
     * @param value the value to add
     * @return true if the value was not present before
     */
    boolean add(final int value);

    @Override default boolean remove(final int key) {
        // Picks MutableIntCollection's remove where both parents supply one.
        return MutableIntCollection.super.remove(key);
    }

    /** Disambiguates the {@link IntCollection#removableIterator()} inherited by both {@link ReadOnlyIntSet} and {@link MutableIntCollection}. */
    @Override MutableIntCursor removableIterator();

    /** Disambiguates {@link IntCollection#iterator()} across the {@link ReadOnlyIntSet}/{@link MutableIntCollection} diamond. */
    @Override default IntCursor iterator() {
        return removableIterator();
    }
}
