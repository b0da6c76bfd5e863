package app.surf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.ToDoubleFunction;

/**
 * Contains utility methods for movement.
 */
public final class Trajectories {
    public static boolean keepInField(final MutablePointImpl p, final Battlefield field) {
        boolean modified = false;
        modified |= WallSmoothing.roundCorner(p, field);
        modified |= WallSmoothing.clampToField(p, field);
        return modified;
    }

    /**
     * Adds a pull toward the chosen corner and a push away from each entry of {@code enemies},
     * and returns {@code position} moved by the sum.
     *
     * @return the moved position
     */
    public static MutablePointImpl antiGravityPoint(final Point position, final Battlefield field, final Iterable enemies) {
        final List corners = field.getCorners();
        final double[] distances = GeometryUtils.toDoubleArray(corners,
                (ToDoubleFunction<Point>) corner -> GeometryUtils.squaredDistance(position, corner));
        final int maxIndex = GeometryUtils.indexOfMax(distances);
        final Point farthestCorner = (Point) corners.get(maxIndex);
        final MutablePointImpl force = new MutablePointImpl(0, 0);
        force.translatePolar(GeometryUtils.directionAngle(position, farthestCorner), 0.5 / (500 + GeometryUtils.squaredDistance(position, farthestCorner)));
        for (final Object h : enemies) {
            final Point p = ((HistoryEntry) h).getPosition();
            final double magnitude = 1.0 / GeometryUtils.squaredDistance(position, p);
            force.translatePolar(GeometryUtils.directionAngle(position, p), -magnitude);
        }
        final MutablePointImpl result = new MutablePointImpl();
        result.setDirectionFrom(position, force);
        return result;
    }

    /**
     * The points at distance 140 from {@code position} on the lines {@code radius} inside the battlefield's
     * edges. There are at most 4 markers because the battlefield is a rectangle.
     */
    private static List intersectCircles(final Point position, final Battlefield field, final double radius) {
        final Point center = field.getCenter();
        final double cx = center.getX();
        final double cy = center.getY();
        final double x = position.getX();
        final double y = position.getY();
        final double dx = x - cx;
        final double dy = y - cy;
        final double w = cx - radius;
        final double h = cy - radius;
        final double vdx = w - Math.abs(dx);
        final double vdy = h - Math.abs(dy);
        if (vdx < 140 && vdy < 140) {
            final List list = new ArrayList(4);
            double temp = 19600 - vdx * vdx;
            double intercept = Math.sqrt(temp);
            double sidex = cx + GeometryUtils.signOf(dx) * w;
            if (h - Math.abs(dy + intercept) > 0.0) {
                list.add(new MutablePointImpl(sidex, y + intercept));
            }
            if (h - Math.abs(dy - intercept) > 0) {
                list.add(new MutablePointImpl(sidex, y - intercept));
            }
            temp = 19600 - vdy * vdy;
            intercept = Math.sqrt(temp);
            final double sidey = cy + GeometryUtils.signOf(dy) * h;
            if (w - Math.abs(dx + intercept) > 0) {
                list.add(new MutablePointImpl(x + intercept, sidey));
            }
            if (w - Math.abs(dx - intercept) > 0) {
                list.add(new MutablePointImpl(x - intercept, sidey));
            }
            return list;
        }
        if (vdx < 140) {
            final double intercept = Math.sqrt(19600 - vdx * vdx);
            final double sidex = cx + GeometryUtils.signOf(dx) * w;
            return Arrays.asList(new MutablePointImpl(sidex, y + intercept), new MutablePointImpl(sidex, y - intercept));
        }
        if (vdy < 140) {
            final double intercept = Math.sqrt(19600 - vdy * vdy);
            final double sidey = cy + GeometryUtils.signOf(dy) * h;
            return Arrays.asList(new MutablePointImpl(x + intercept, sidey), new MutablePointImpl(x - intercept, sidey));
        }
        return Collections.emptyList();
    }

    /**
     * Returns the points of {@link #getSafePointsWithin} at a margin of {@code 19.0}, each passed
     * through {@link #keepInField}.
     *
     * @param position
     *            the center
     * @param field
     *            the battlefield
     * @return the points
     */
    public static List getSafePoints(final Point position, final Battlefield field) {
        final List points = getSafePointsWithin(position, field, 19.0);
        final List result = new ArrayList();
        for (MutablePointImpl p : (List<MutablePointImpl>) points) {
            Trajectories.keepInField(p, field);
            result.add(p);
        }
        return result;
    }

    /**
     * Returns the points of {@link #intersectCircles} that {@link #keepInField} leaves unchanged; if only one
     * remains, the point farthest from it is added.
     *
     * @param position
     *            the center
     * @param field
     *            the battlefield
     * @param r
     *            the margin from the walls
     * @return the points
     */
    public static List getSafePointsWithin(final Point position, final Battlefield field, final double r) {
        List markers = intersectCircles(position, field, r);
        if (markers.size() == 2) {
            return markers;
        }
        final List safe = new ArrayList();
        for (MutablePointImpl p : (List<MutablePointImpl>) markers) {
            final MutablePointImpl copy = new MutablePointImpl(p);
            if (!Trajectories.keepInField(copy, field)) {
                safe.add(p);
            }
        }
        if (safe.size() == 2) {
            return safe;
        }
        if (safe.size() == 1) {
            Point a;
            a = (Point) safe.get(0);
            MutablePointImpl b = null;
            double maxDistance = 0.0;
            for (final MutablePointImpl m : (List<MutablePointImpl>) markers) {
                final double temp;
                if ((temp = GeometryUtils.squaredDistance(a, m)) > maxDistance) {
                    maxDistance = temp;
                    b = m;
                }
            }
            if (b != null) {
                safe.add(b);
            }
        }
        return safe;
    }
}
