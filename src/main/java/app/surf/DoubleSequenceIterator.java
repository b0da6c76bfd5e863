/*
 * Forward cursor over a DoubleList by position; it reads get(index) and checks size() again on
 * each hasNext call.
 */
package app.surf;

final class DoubleSequenceIterator implements DoubleCursor {
    private int       index;
    private DoubleList sequence;

    DoubleSequenceIterator(DoubleList sequence) {
        this.sequence = sequence;
        // Starting at -1 and advancing once makes index 0 the first position read.
        this.index    = -1;
        advance();
    }

    private void advance() {
        index += 1;
    }

    @Override
    public final double next() {
        var element = sequence.get(index);
        advance();
        return element;
    }

    @Override
    public final boolean hasNext() {
        return index < sequence.size();
    }
}
