/*
 * Subtype of DoubleCursor that adds no methods of its own.
 */
package app.surf;

public interface DoubleCursorView extends DoubleCursor {}
