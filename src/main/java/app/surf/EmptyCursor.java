/*
 * A cursor with nothing to visit: hasNext is always false, value is null, the weight is 0, and
 * advance does nothing.
 */
package app.surf;

final class EmptyCursor implements Cursor {
    EmptyCursor() {
    }

    @Override
    public final boolean hasNext() {
        return false;
    }

    @Override
    public final Object value() {
        return null;
    }

    @Override
    public final double numericValue() {
        return 0.0;
    }

    @Override
    public final void advance() {
    }
}
