package app.surf;

import java.util.Arrays;

/**
 * Compact bit set implementation backed by {@code long} words.
 * <p>
 * The set stores bits for non-negative indexes and grows on demand when configured as growable. All mutating operations
 * are not thread-safe.
 */
public final class LongBitSet extends AbstractIntSet implements IntSet {

    /** Backing array storing packed 64-bit words that represent the bit set. */
    public long[] words;

    /** Maximum number of bits addressable without expanding the backing array. */
    public int capacity;

    /** Internal flag describing whether the set can grow automatically. */
    private final boolean growable;

    /** Cached count of bits currently marked as set (used for O(1) size checks). */
    private int count;

    /**
     * Full constructor used internally by copy operations.
     *
     * @param bits number of bits to allocate initially
     * @param growable indicates whether the bit set must grow automatically
     */
    private LongBitSet(int bits, boolean growable) {
        // growable must be assigned first because allocate reads it to choose the capacity.
        this.growable = growable;
        if (bits < 0) {
            throw new IllegalArgumentException("Illegal capacity = " + bits);
        }
        allocate(bits);
    }

    /**
     * Creates a fixed-size set, optionally with all bits below {@code bits} set.
     *
     * @param bits initial capacity
     * @param filled whether all bits below {@code bits} start set
     * @param unused unused parameter required to disambiguate the constructor
     */
    private LongBitSet(int bits, boolean filled, byte unused) {
        this(bits, false);
        if (filled) {
            // Only a filled set gets its bits below bits set and its count raised to bits.
            setSize(bits);
        }
    }

    /**
     * Creates a mutable bit set with the given initial capacity.
     *
     * @param bits initial number of bits to accommodate without growing
     */
    public LongBitSet(int bits) {
        this(bits, true);
    }

    /**
     * Copy constructor for the set.
     *
     * @param other bit set to copy from
     */
    public LongBitSet(LongBitSet other) {
        this.growable = other.growable;
        // copyFrom copies the words array, so the two sets never share storage.
        copyFrom(other);
    }

    /**
     * Creates a bit set populated with the supplied integers.
     *
     * @param other integers to seed the set with
     */
    public LongBitSet(IntCollection other) {
        if (other instanceof LongBitSet) {
            LongBitSet casted = (LongBitSet) other;
            this.growable = casted.growable;
            copyFrom(casted);
        } else {
            this.growable = true;
            // Storage is sized to the element count; add grows the set when a larger index
            // appears.
            allocate(other.size());
            IntCursor iterator = other.iterator();
            while (iterator.hasNext()) {
                add(iterator.next());
            }
        }
    }

    /**
     * Factory method for a fixed-size set.
     *
     * @param bits initial capacity
     * @param filled whether all bits below {@code bits} start set
     * @return newly created bit set with the requested configuration
     */
    public static LongBitSet create(int bits, boolean filled) {
        // The byte argument only selects the private constructor; its value is ignored.
        return new LongBitSet(bits, filled, (byte) 0);
    }

    /**
     * Allocates internal storage.
     *
     * @param bits initial number of bits to accommodate without growing
     */
    private void allocate(int bits) {
        // Rounds up to whole words: 64 bits give 1 word, 65 give 2, and 0 gives 0 because -1 >> 6
        // is -1.
        int wordCount = (bits - 1 >> 6) + 1;
        if (growable) {
            // A growable set may use every bit of its words. A fixed set keeps the exact bit
            // count, so contains and add reject indexes past it even when the last word has room.
            capacity = wordCount << 6;
        } else {
            capacity = bits;
        }
        words = new long[wordCount];
    }

    /**
     * Copies the state from another bit set into this instance.
     *
     * @param other bit set to copy from
     */
    private void copyFrom(LongBitSet other) {
        capacity = other.capacity;
        words = Arrays.copyOf(other.words, other.words.length);
        count = other.count;
    }

    /**
     * Sets the bits below {@code size} and makes {@code size} the element count.
     * <p>
     * For growable sets the backing array is expanded if necessary; fixed-size sets reject a size above the capacity.
     *
     * @param size new logical size
     */
    public final void setSize(int size) {
        if (growable) {
            grow(size);
        } else if (size > capacity) {
            throw new IllegalArgumentException("size (" + size + ") > capacity (" + capacity + ")");
        }
        // With no words there is nothing to fill.
        if (words.length > 0) {
            int wordIndex;
            // size >> 6 equals the word count only when size is a multiple of 64 that fills every
            // word, such as 128 with 2 words.
            if ((wordIndex = size >> 6) == words.length) {
                Arrays.fill(words, -1L);
            } else {
                // The last word is filled along with the rest, then overwritten below by its
                // partial mask.
                if (wordIndex == words.length - 1) {
                    Arrays.fill(words, -1L);
                } else {
                    for (int w = 0; w < wordIndex; w++) {
                        words[w] = -1L;
                    }
                    // Words above the partial word are cleared so no bit at or above size stays
                    // set.
                    Arrays.fill(words, wordIndex + 1, words.length, 0L);
                }
                // Sets the low size % 64 bits of the partial word; size 70 gives 0x3F in word 1,
                // which are bits 64 to 69.
                words[wordIndex] = (1L << (size & 0x3f)) - 1L;
            }
            this.count = size;
         }
    }

    /**
     * Returns the number of set bits.
     *
     * @return logical size
     */
    @Override
    public final int size() {
        return count;
    }

    /**
     * Tests whether a bit is set.
     *
     * @param index index of the bit to inspect
     * @return {@code true} if the bit is currently set
     */
    @Override
    public final boolean contains(int index) {
        // Indexes outside the capacity report false instead of throwing.
        if (index < 0 || index >= capacity) {
            return false;
        }
        return (words[index >> 6] & 1L << (index & 0x3f)) != 0L;
    }

    /**
     * Sets a bit to true.
     *
     * @param index index of the bit to set
     * @return {@code true} if the bit was previously unset; {@code false} otherwise
     */
    @Override
    public final boolean add(int index) {
        // A growable set grows to hold index + 1 bits; a fixed set throws.
        if (index < 0 || index >= capacity) {
            if (growable) {
                grow(index + 1);
            } else {
                throw new IllegalArgumentException();
            }
        }
        boolean added;
        // count rises only when the bit was newly set, so size() always matches the number of set
        // bits.
        if (added = !testAndSet(index)) {
            count++;
        }
        return added;
    }

    /**
     * Resets a bit to false.
     *
     * @param index index of the bit to clear
     * @return {@code true} if the bit was previously set; {@code false} otherwise
     */
    @Override
    public final boolean remove(int index) {
        // Out-of-range indexes have nothing to clear.
        if (index < 0 || index >= capacity) {
            return false;
        }
        int bit = index;
        LongBitSet $this = this;
        int wordIndex = bit >> 6;
        long mask = 1L << (bit & 0x3f);
        boolean alreadySet = ($this.words[wordIndex] & mask) != 0;
        $this.words[wordIndex] &= ~mask;
        boolean result = alreadySet;
        if (alreadySet) {
            count--;
        }
        return result;
    }

    /**
     * Clears all bits while keeping the current capacity.
     */
    @Override
    public final void clear() {
        this.count = 0;
        // The int 0 widens to 0L. The words array keeps its length, so capacity is unchanged.
        Arrays.fill(words, 0);
    }

    /**
     * Returns an iterator over the indexes of the set bits in ascending order.
     *
     * @return iterator over set bit indexes in ascending order
     */
    @Override
    public final IntCursor iterator() {
        return removableIterator();
    }

    /**
     * Returns an iterator over the indexes of the set bits in ascending order that can also clear them.
     *
     * @return iterator over set bit indexes in ascending order
     */
    @Override
    public final MutableIntCursor removableIterator() {
        return new BitSetIterator(this);
    }

    /**
     * Sets a bit and reports its previous state.
     *
     * @param n {@code int} index of bit
     * @return true of bit was previously set
     */
    private boolean testAndSet(int n) {
        int wordIndex = n >> 6;
        long mask = 1L << (n & 0x3f);
        boolean value = (words[wordIndex] & mask) != 0;
        words[wordIndex] |= mask;
        return value;
    }

    /**
     * Expands the backing storage to accommodate at least the requested number of bits.
     *
     * @param bits desired capacity
     */
    private void grow(int bits) {
        int newCapacity;
        // A zero capacity starts at 1 so the doubling loop can make progress.
        if ((newCapacity = capacity) == 0) {
            newCapacity = 1;
        }
        // Doubles until bits fit. Capacity 64 and bits 200 give 128 and then 256, which is 4
        // words.
        while (newCapacity < bits) {
            newCapacity <<= 1;
        }
        int wordCount = (newCapacity - 1 >> 6) + 1;
        capacity = wordCount << 6;
        // copyOf keeps the existing bits and zero-fills the added words.
        words = Arrays.copyOf(words, wordCount);
    }

}
