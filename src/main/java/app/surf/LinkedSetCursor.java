package app.surf;

/** Walks head -> tail over an {@link IntLinkedSet}; remove() removes the key returned last. */
final class LinkedSetCursor implements IntLinkedCursor {

    LinkedSetCursor(final IntLinkedSet collection) {
        set = collection;
        // On an empty set this is the sentinel itself, so hasNext is false at once.
        node = set.sentinel.next;
    }

    // Set being iterated
    private IntLinkedSet set;
    // node holding the value for this position, or the sentinel at the end
    private LinkNode node;

    @Override public boolean hasNext() {
        return node != set.sentinel;
    }

    @Override public int current() {
        return node.key;
    }

    @Override public void advance() {
        node = node.next;
    }

    @Override public void remove() {
        // node.prev holds the last returned key, because advance has already moved past it.
        set.remove(node.prev.key);
    }
}
