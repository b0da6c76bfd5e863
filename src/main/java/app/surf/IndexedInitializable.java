/*
 * Marker for items that an IndexedCache creates and initializes.
 */
package app.surf;

public interface IndexedInitializable extends Initializable {}
