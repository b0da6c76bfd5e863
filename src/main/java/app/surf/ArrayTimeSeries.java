/*
 * Keeps time-ordered entries in a bounded deque and answers time lookups by binary search through
 * the TimeSeries helpers. get returns the entry at or after a time, and listIteratorFrom starts at
 * the entry at or before it. Both assume entries are added in increasing time order.
 */
package app.surf;

import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class ArrayTimeSeries<T extends TimeOrdered> implements TimeSeries<T> {
    private final BoundedDeque store;
    private List view;

    public ArrayTimeSeries(int capacity) {
        store = new ArrayBoundedDeque(capacity);
    }

    @Override
    public final int size() { return store.size(); }

    @Override
    public final void add(T state) {
        store.offer(state);
    }

    @Override
    public final T get(long time) { return (T) TimeSeries.ceilEntry(store, time); }

    public final ListIterator listIteratorFrom(long time) {
        return getView().listIterator(TimeSeries.floorIndex(store, time));
    }

    @Override
    public final void clear() { store.clear(); }

    /**
     * Built on first use. The unmodifiable wrapper reads through to store, so later adds stay
     * visible.
     */
    public final List getView() {
        if (view == null) {
            view = Collections.unmodifiableList(store);
        }
        return view;
    }
}
