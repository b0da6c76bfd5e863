/*
 * Int set view whose contains defaults to IntCollection's linear scan unless an implementation
 * overrides it.
 */
package app.surf;

public interface ReadOnlyIntSet extends IntCollection {
    @Override
    int      size();

    @Override
    default boolean contains(int e) {
        return IntCollection.super.contains(e);
    }

    @Override
    IntCursor iterator();
}
