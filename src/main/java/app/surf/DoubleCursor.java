package app.surf;

/**
 * Forward-only iterator over a sequence of double values, without boxing.
 */
public interface DoubleCursor {

    /** @return {@code true} if another call to {@link #next()} would return a value. */
    boolean hasNext();

    /** @return the next double in the sequence. */
    double next();
}
