package app.surf;

/**
 * Entry cursor over ArrayIntMap slots in ascending index order; null slots are skipped.
 */
final class ArrayMapEntryIterator implements MapCursor {

    // ctor -> place cursor on first non-null entry
    ArrayMapEntryIterator(final ArrayIntMap map) {
        this.map = map;
        // Starts before slot 0 so the first seek examines slot 0.
        cursor = -1;
        // Slots added by growth after creation are beyond this bound and are not visited.
        length = this.map.table.length;
        seekNextEntry();
    }

    // Backing map. Its table is read on every advance(), with the length fixed at creation
    private ArrayIntMap map;
    // Position advanced by successive calls to advance()
    private int             cursor;
    // Array length of source data
    private final int               length;

    // Key of the current entry
    private int index;
    // Cache of current value
    private Object value;

    // Move to the next non-null slot, or set the cached value to null iff no more keys
    private void seekNextEntry() {
        while (++cursor < length) {
            if (map.table[cursor] != null) {
                index = cursor;
                value = map.table[cursor];
                return;
            }
        }
        // End state: hasNext turns false because value is null, and index is reset to 0.
        index = 0;
        value = null;
    }

    @Override
    public boolean hasNext() {
        return value != null;
    }

    @Override
    public int index() {
        return index;
    }

    @Override
    public Object value() {
        return value;
    }

    @Override
    public void advance() {
        seekNextEntry();
    }
}
