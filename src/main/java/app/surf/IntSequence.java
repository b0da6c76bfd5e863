package app.surf;

/**
 * Extension of {@link IntCursor} that splits pulling into separate {@link #current} and {@link #advance} calls, so a consumer can inspect a value before stepping past it.
 */
public interface IntSequence extends IntCursor {

    /**
     * Precondition: hasNext must be true.
     * @return current value but does not advance to next value
     */
    int current();

    /**
     * Precondition: hasNext must be true.
     * Advances to next value.
     */
    void advance();

    /** {@inheritDoc} Returns {@link #current()} then advances. */
    @Override default int next() {
        // Reads before advancing; both calls require hasNext to be true.
        final int current = current();
        advance();
        return current;
    }
}
