package app.surf;

/** Default {@link MutableIntCursor} over a {@link MutableIntList}. Iteration walks 0 to size()-1; remove() delegates to the backing list's {@link MutableIntList#removeLast()}, so it removes the LAST element, not the just-iterated one. */
final class IntListCursor implements MutableIntCursor {

        // Bind to the backing list. Index begins at -1 so the priming advance lands on element 0.
        // Subsequent next() returns the element at the current index, then advances.
    IntListCursor(final MutableIntList list) {
        this.list = list;
        this.index = -1;
        // After this call the index is 0; next reads that slot and then steps.
        advance();
    }

    /** Backing list. */
    final private MutableIntList list;
    /** Cursor position; size() or more after end. */
    private int index;

    /** Move to next position */
    private void advance() {
        ++index;
    }

    /** {@inheritDoc} Reads the value at the current position, then advances. */
    @Override public int next() {
        final int current = list.get(index);
        advance();
        return current;
    }

    /** {@inheritDoc} True while index is below size(). */
    @Override public boolean hasNext() {
        // Reads size on every call, so removals shorten the walk.
        return index < list.size();
    }

    /** {@inheritDoc} Delegates to the backing list's removeLast. */
    @Override public void remove() {
        list.removeLast();
    }
}
