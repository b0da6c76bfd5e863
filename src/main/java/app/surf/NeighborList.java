/*
 * A neighbor view over item and weight lists supplied by the caller, which must be the same
 * length; getItems returns the backing list, not a copy.
 */
package app.surf;

import java.util.List;

public final class NeighborList implements NeighborView {
    final List items;
    final DoubleList weights;
    private final boolean reversed;

    public NeighborList(final List items, final DoubleList weights) {
        this.items = items;
        this.weights = weights;
        this.reversed = false;
    }

    @Override
    public final int size() {
        return items.size();
    }

    @Override
    public final Cursor cursor() {
        return new ListCursor(this);
    }

    @Override
    public final List getItems() {
        return items;
    }
}
