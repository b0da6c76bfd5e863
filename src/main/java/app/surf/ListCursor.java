/*
 * Walks a NeighborList by position, pairing each item with the weight at the same index. Call
 * value and numericValue only while hasNext is true.
 */
package app.surf;

import java.util.List;

final class ListCursor implements Cursor {
    private int index;
    private NeighborList owner;

    ListCursor(final NeighborList owner) {
        this.owner = owner;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        // Size is read on every call, so entries added to the list during the walk are still
        // visited.
        return this.index < this.owner.size();
    }

    @Override
    public final Object value() {
        List items = this.owner.items;
        return items.get(this.index);
    }

    @Override
    public final double numericValue() {
        DoubleList weights = this.owner.weights;
        return weights.get(this.index);
    }

    @Override
    public final void advance() {
        this.index++;
    }
}
