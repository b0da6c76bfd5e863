package app.surf;

import java.util.RandomAccess;

/** Size-fixed-zero {@link DoubleList}: {@link #get} returns 0.0 and {@link #cursor} returns an empty cursor. */
final class EmptyDoubleList
        extends AbstractDoubleList
        implements DoubleList, RandomAccess {

    /**
     * One stateless cursor serves all calls, since it never advances.
     */
    private static DoubleCursor EMPTY_CURSOR = new EmptyDoubleCursor();

    @Override public final int size() {
        return 0;
    }

    /** Always 0.0; indices outside [0, size) are not distinguishable from valid 0.0. */
    @Override public final double get(final int i) {
        return 0.0;
    }

    @Override public final DoubleCursor cursor() {
        return EMPTY_CURSOR;
    }
}
