package app.surf;

/**
 * Primitive key iteration (used for iterator synthesis for values view).
 */
final class KeyIterator implements MutableIntCursor {

    // ctor -> builds cursor over values of map
    KeyIterator(final ArrayIntMap map) {
        this.map = map;
        // Starts before slot 0 so the priming advance can land on slot 0.
        nextIndex = -1;
        advance();
    }

    // Backing map. The cursor reads from {@link ArrayIntMap#table} every advance()/hasNext() call, so mutating the map between iteration steps affects iteration
    private ArrayIntMap     map;
    // Position advanced by successive calls to advance() and read by hasNext()
    private int             nextIndex;
    // Position of last emitted element (used by {@link #remove()}); -1 before iteration start.
    private int             lastIndex;

    // Advance index to the next non-null slot, or past the end of the table
    private void advance() {
        // Records the slot that next is about to return, so remove targets it; -1 before the first
        // next.
        lastIndex = nextIndex;
        // The bound is read on each step, so a table that grows during iteration extends the walk.
        while (++nextIndex < map.table.length && map.table[nextIndex] == null) {
            // empty body
        }
    }

    @Override
    public int next() {
        int idx = nextIndex;
        advance();
        return idx;
    }

    @Override
    public boolean hasNext() {
        return nextIndex < map.table.length;
    }

    @Override
    public void remove() {
        map.remove(lastIndex);
    }
}
