/*
 * Holds one shared empty neighbor view for callers to reuse.
 */
package app.surf;

public final class EmptyNeighborSets {
    public static final EmptyNeighborView empty = new EmptyNeighborView();
}
