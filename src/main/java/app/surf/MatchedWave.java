/*
 * Adds nothing to FlaggedWave; it is the element type that the registry filters and the matcher
 * pairs with energy changes.
 */
package app.surf;

public interface MatchedWave extends FlaggedWave {
}
