package app.surf;

/**
 * A cursor over (Object, double) entries.
 */
public interface DoubleValueCursor {
    /**
     * @return true if there is another entry
     */
    boolean hasNext();

    /**
     * @return the object of the current entry
     */
    Object value();

    /**
     * @return the double value of the current entry
     */
    double numericValue();

    /**
     * Advances to the next entry.
     */
    void advance();
}
