/*
 * Cursor that is always exhausted; next() returns 0.0 rather than throwing.
 */
package app.surf;

final class EmptyDoubleCursor implements DoubleCursor {

    @Override public final boolean hasNext() { return false; }

    @Override public final double next() { return 0.0; }
}
