package app.surf;

/**
 * Insertion-order {@link IntSet} backed by a doubly-linked list with a sentinel; re-adding an existing key moves it to the tail.
 */
public final class IntLinkedSet extends AbstractIntSet implements IntSet, IntSetView {

    // One node per key currently in the set; backed by a primitive map for primitive-key lookup.
    private final IntKeyedMap index = new ArrayIntMap();
    // Sentinel of the doubly-linked list; sentinel.next is the head and sentinel.prev is the tail. The sentinel's own key is -1.
    final LinkNode sentinel = new LinkNode();

    @Override public int size() {
        // Size comes from the index map, which holds exactly one node per key.
        return index.size();
    }

    @Override public void clear() {
        index.clear();
        // Self-links the sentinel, which is the empty-list state.
        sentinel.prev = sentinel.next = sentinel;
    }

    // Insert at the tail, or move an existing key to the tail; returns whether the key was new.
    @Override public boolean add(final int key) {
        LinkNode node = (LinkNode) index.get(key);
        boolean  added = false;
        if (node == null) {
            added = true;
            node = new LinkNode(key);
            // New nodes start self-linked and are spliced in at the tail below.
            index.put(key, node);
        } else {
            // Unlink before re-append so promoted entries move to the tail.
            unlink(node);
        }
        // splice node at tail (between sentinel.prev and sentinel)
        final LinkNode tail = sentinel.prev;
        // With an empty list, tail is the sentinel, so the node becomes both head and tail.
        node.next = sentinel;
        node.prev = tail;
        tail.next = node;
        sentinel.prev = node;
        return added;
    }

    // Remove a value from the set
    @Override public boolean remove(final int key) {
        final LinkNode node;
        // Removing from the map first also yields the node to unlink.
        if ((node = (LinkNode) index.remove(key)) != null) {
            unlink(node);
            return true;
        }
        return false;
    }

    // Key at the head of the list (the entry added or promoted longest ago)
    @Override public int lastKey() {
        // On an empty set this reads the sentinel's key, -1.
        return sentinel.next.key;
    }

    // identify presence of key in the set
    @Override public boolean contains(final int key) {
        return index.get(key) != null;
    }

    @Override public MutableIntCursor removableIterator() {
        return new LinkedSetCursor(this);
    }

    // Unlink an element (already in this set).
    private static void unlink(final LinkNode node) {
        // Neighbours are relinked; the node keeps its own links, so a cursor on it can still step
        // forward.
        final LinkNode prev = node.prev;
        final LinkNode x = node.next;
        prev.next = x;
        x.prev = prev;
    }

    @Override public IntCursor iterator() {
        return removableIterator();
    }
}
