package app.surf;

/**
 * Forward-only iterator over a sequence of int values, without boxing. {@code int} analog of {@link DoubleCursor}.
 */
public interface IntCursor {
    /**
     * Call before next; true while values remain.
     */
    boolean hasNext();
    int next();
}
