package app.surf;

/**
 * Helpers for performing bit-level operations on primitive values.
 */
public final class BitOps {

    /**
     * Evaluates whether a bit is set within a {@code long} value.
     *
     * @param value source value inspected for the bit
     * @param position zero-based index of the bit to check
     * @return {@code true} when the bit at the requested position is set
     */
    public static boolean testBit(long value, int position) {
        // Java masks a long shift count to its low six bits, so position 64 tests bit 0 and
        // position 65 tests bit 1.
        return (value & (1L << position)) != 0;
    }
}
