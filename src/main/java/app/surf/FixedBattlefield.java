/*
 * Battlefield of fixed size that computes its center and corners once and returns the same objects
 * on every later call.
 */
package app.surf;

import java.util.List;

public final class FixedBattlefield implements Battlefield {
    private final double width;
    private final double height;
    private final Point center;
    private final List corners;

    public FixedBattlefield(double w, double h) {
        width = w;
        height = h;
        // The interface defaults read width and height, so both fields must be assigned before
        // these calls.
        center = Battlefield.super.getCenter();
        corners = Battlefield.super.getCorners();
    }

    @Override public final double getWidth() { return width; }
    @Override public final double getHeight() { return height; }
    @Override public final Point getCenter() { return center; }
    @Override public final List getCorners() { return corners; }
}
