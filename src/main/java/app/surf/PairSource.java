package app.surf;

/** Source of paired-column rows; each {@link #forEachPair} call opens a fresh {@link Stepper}. */
public interface PairSource {

    /** Opens a fresh {@link Stepper} positioned at the first row. */
    Stepper openCursor();

    /**
     * Forwards each paired-column row to {@code action(first, second)} in row order by driving a {@link Stepper} to completion.
     *
     * @param action consumer of (key, value) pairs
     */
    default void forEachPair(final DoublePairConsumer action) {
        // advance runs after each accept; current and weight supply the first and second values.
        for (final Stepper cursor = openCursor(); cursor.hasNext(); cursor.advance()) {
            action.accept(cursor.current(), cursor.weight());
        }
    }
}
