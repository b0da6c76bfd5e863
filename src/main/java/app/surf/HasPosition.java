/*
 * Anything that can report a point position.
 */
package app.surf;

public interface HasPosition {
    Point getPosition();
}
