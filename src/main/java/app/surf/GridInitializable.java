/*
 * Marker for items that a GridCache creates and initializes.
 */
package app.surf;

public interface GridInitializable extends Initializable {}
