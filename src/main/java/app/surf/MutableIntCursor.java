package app.surf;

/**
 * {@link IntCursor} that can remove elements from the underlying collection.
 */
public interface MutableIntCursor extends IntCursor {

    /** Removes an element from the underlying collection. */
    void remove();
}
