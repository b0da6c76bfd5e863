/*
 * Collects neighbor items and their scores in matching order, then wraps both in a NeighborList.
 * The view uses these same objects, so adding after build changes it.
 */
package app.surf;

import java.util.ArrayList;

public final class NeighborCollector {
    public final ArrayList items;
    public final DoubleArrayBuilder weights;
    private final boolean reversed;

    public NeighborCollector(final int capacity) {
        this.items = new ArrayList<>(capacity);
        this.weights = new DoubleArrayBuilder(capacity);
        this.reversed = false;
    }

    public final void add(final Object item, final double score) {
        this.items.add(item);
        this.weights.add(score);
    }

    public final NeighborView build() {
        return new NeighborList(this.items, this.weights);
    }
}
