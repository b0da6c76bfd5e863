/*
 * Describes a rectangular field by width and height. From those it derives the center, four corner
 * points inset 18 units from the walls, and an inside test that keeps a 10-unit margin from every
 * wall.
 */
package app.surf;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface Battlefield {
    double getWidth();
    double getHeight();

    default Point getCenter() {
        return new MutablePointImpl(getWidth() / 2, getHeight() / 2);
    }

    default List getCorners() {
        double w = getWidth();
        double h = getHeight();
        double wallMargin = 18.0;
        // Corners run (m,m), (m,h-m), (w-m,h-m), (w-m,m). Each default call builds new points.
        return Collections.unmodifiableList(Arrays.asList(
            new MutablePointImpl(wallMargin, wallMargin),
            new MutablePointImpl(wallMargin, h - wallMargin),
            new MutablePointImpl(w - wallMargin, h - wallMargin),
            new MutablePointImpl(w - wallMargin, wallMargin)
        ));
    }

    default boolean isInside(Point p) {
        double x = p.getX();
        double y = p.getY();
        return x >= 10 && y >= 10 && x <= getWidth() - 10 && y <= getHeight() - 10;
    }
}
