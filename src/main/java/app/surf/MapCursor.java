package app.surf;

/**
 * Forward-only iterator over the entries of an {@link IntObjMap}.
 */
public interface MapCursor {

    /**
     * @return {@code true} if another entry is ready
     */
    boolean hasNext();

    /**
     * @return the int key of the current entry
     */
    int index();

    /**
     * @return the Object value of the current entry
     */
    Object value();

    /**
     * Advances to the next entry.
     */
    void advance();
}
