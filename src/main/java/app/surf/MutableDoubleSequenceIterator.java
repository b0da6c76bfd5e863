/*
 * Cursor over a MutableDoubleSequence by position; hasNext checks size() on each call.
 */
package app.surf;

final class MutableDoubleSequenceIterator implements DoubleCursorView {
    private int index;
    private MutableDoubleSequence list;

    MutableDoubleSequenceIterator(MutableDoubleSequence list) {
        this.list  = list;
        // Starting at -1 and advancing once makes index 0 the first element read.
        this.index = -1;
        advance();
    }

    private void advance() {
        index += 1;
    }

    @Override
    public final double next() {
        var element = list.get(index);
        advance();
        return element;
    }

    @Override
    public final boolean hasNext() {
        return index < list.size();
    }
}
