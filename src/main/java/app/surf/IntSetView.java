package app.surf;

/** {@link IntSet} that can also report the key at its head. */
public interface IntSetView extends IntSet {
    @Override int size();
    @Override void clear();
    @Override boolean add(int key);
    @Override boolean remove(int key);
    /**
     * The key at the head of the set's order.
     */
    int lastKey();
}
