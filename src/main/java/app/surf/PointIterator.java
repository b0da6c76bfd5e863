/*
 * Forward-only cursor over 3D points: read coordinates, then call advance.
 */
package app.surf;

public interface PointIterator {
    boolean hasNext();
    double getX();
    double getY();
    double getZ();
    void advance();
}
