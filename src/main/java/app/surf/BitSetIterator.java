package app.surf;

/**
 * Iterator over the indexes of the set bits in a {@link LongBitSet}.
 */
final class BitSetIterator implements MutableIntCursor {
    /**
     * The index of the next word in {@link LongBitSet#words} to be scanned.
     */
    private int wordIndex;

    /**
     * Bits of the current word that have not been returned yet.
     */
    private long word;
    /**
     * The index of the next found set bit, or -1 when there is none.
     */
    private int next;

    /**
     * The last index returned by {@link #next()}, used by {@link #remove()}.
     */
    private int last;

    /**
     * Set being scanned; its words array is read directly, and its remove method clears bits.
     */
    private LongBitSet owner;

    /**
     * Creates an iterator positioned at the first set bit of the owner.
     *
     * @param owner bit set to iterate
     */
    BitSetIterator(LongBitSet owner) {
        this.owner = owner;
        this.wordIndex = 0;
        this.word = 0L;
        // Finds the first set bit now, so hasNext is already correct before the first call to
        // next.
        advance();
    }

    /**
     * Moves to the next word that still has set bits and stores the index of its lowest set bit in {@link #next},
     * clearing that bit from {@link #word}. Sets {@link #next} to -1 when no set bit is left.
     */
    private void advance() {
        // Skips all-zero words. Afterwards wordIndex points one past the word held in word.
        while (word == 0L && wordIndex < owner.words.length) {
            word = owner.words[wordIndex];
            wordIndex++;
        }
        if (word != 0L) {
            int t = Long.numberOfTrailingZeros(word);
            if (t == Long.SIZE) {
                t = -1;
            }
            // wordIndex has already moved past the current word, hence the minus one; wordIndex 2
            // and t 5 give bit 69.
            next = ((wordIndex - 1) * Long.SIZE) + t;
            // Clears the found bit so the next advance finds the following one.
            word &= ~(1L << t);
        } else {
            next = -1;
        }
    }


    /**
     * Returns the current {@link #next} value and moves on to the following set bit.
     *
     * @return index of the next set bit.
     */
    @Override
    public final int next() {
        int result = next;
        last = result;
        advance();
        return result;
    }

    /**
     * @return True if there is a set bit left; false otherwise.
     */
    @Override
    public final boolean hasNext() {
        return this.next != -1;
    }

    /**
     * Clears the bit last returned by {@link #next()} in the owner.
     */
    @Override
    public final void remove() {
        // Only the owner changes; the bit is already gone from the iterator's copy of the word, so
        // the scan continues unaffected.
        owner.remove(last);
    }
}
