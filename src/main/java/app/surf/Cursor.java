/*
 * A cursor whose entries carry a double weight, used by neighbor views and searches.
 */
package app.surf;

public interface Cursor extends DoubleValueCursor {
}
