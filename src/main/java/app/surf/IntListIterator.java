/*
 * Cursor over an IntList by position; hasNext rereads size() each time, so it sees the list's
 * current length.
 */
package app.surf;

final class IntListIterator implements IntCursor {
    private int index;
    private IntList list;

    IntListIterator(IntList list) {
        this.list  = list;
        // Advancing from -1 makes index 0 the first position read.
        this.index = -1;
        advance();
    }

    private void advance() {
        index += 1;
    }

    @Override
    public final int next() {
        var element = list.get(index);
        advance();
        return element;
    }

    @Override
    public final boolean hasNext() {
        return index < list.size();
    }
}
