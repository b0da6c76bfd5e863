/*
 * For one wave origin, tracks the angular span that a passing wave covers around a moving
 * position. updateIntersection is called once per tick with the wave's outer and inner radii. It
 * records the first position inside the outer radius as the hit point, reports completion once the
 * inner radius exceeds the position's distance by more than 26, and otherwise solves two extreme
 * points near the position between the radii. Those points widen the stored bounds, which
 * maxAngle, minAngle and hitPoint then read.
 */
package app.surf;

public final class Shadow {
    private final double originX;
    private final double originY;
    /**
     * Bounds are kept as points rather than angles, and stay NaN until the first valid pair
     * arrives.
     */
    private double maxAngleX = Double.NaN;
    private double maxAngleY = Double.NaN;
    private double minAngleX = Double.NaN;
    private double minAngleY = Double.NaN;
    private boolean hitFound = false;
    private double hitX = Double.NaN;
    private double hitY = Double.NaN;

    public Shadow(Point p) {
        originX = p.getX();
        originY = p.getY();
    }

    public Shadow(Shadow other) {
        originX = other.originX;
        originY = other.originY;
        maxAngleX = other.maxAngleX;
        maxAngleY = other.maxAngleY;
        minAngleX = other.minAngleX;
        minAngleY = other.minAngleY;
        hitFound = other.hitFound;
        hitX = other.hitX;
        hitY = other.hitY;
    }

    public final boolean updateIntersection(double near, double far, double px, double py) {
        double dist2 = GeometryUtils.squaredDistance(px, py, originX, originY);
        // Not reached yet: the position lies more than 26 beyond the outer radius, so nothing is
        // recorded.
        if (isBeyond(near + 26.0, dist2)) {
            return false;
        }
        // Only the first tick inside the outer radius sets the hit point.
        if (!hitFound && isInside(near, dist2)) {
            hitFound = true;
            hitX = px;
            hitY = py;
        }
        if (isInside(far - 26.0, dist2)) {
            return true;
        }
        // map the offset into the first quadrant and remember which one it came from
        double dx = originX - px;
        double dy = originY - py;
        double u;
        double v;
        int quadrant;
        if (dx >= 0.0 && dy >= 0.0) { u = dx; v = dy; quadrant = 0; }
        else if (dx >= 0.0 && dy < 0.0) { u = -dy; v = dx; quadrant = 1; }
        else if (dx < 0.0 && dy >= 0.0) { u = dy; v = -dx; quadrant = 2; }
        else { u = -dx; v = -dy; quadrant = 3; }
        int swapped;
        double minor;
        double major;
        // Puts the smaller coordinate first; the solved offsets are swapped back below.
        if ((swapped = u > v ? 1 : 0) != 0) { minor = v; major = u; }
        else { minor = u; major = v; }
        double solved;
        double ax;
        double ay;
        // Offsets are limited to ±18 on each axis around the position. The first point fixes 18 on
        // one axis and solves the other, and tries the alternative edges when that yields NaN.
        if (!Double.isNaN(solved = WaveMath.solveAngle(minor - 18.0, major, near, far, false))) {
            ax = 18.0; ay = solved;
        } else {
            double retry;
            if (!Double.isNaN(retry = WaveMath.solveAngle(-major - 18.0, minor, near, far, false))) { ax = retry; ay = -18.0; }
            else { ax = WaveMath.solveAngle(-major - -18.0, minor, near, far, false); ay = 18.0; }
        }
        if (swapped != 0) { double tmp = ax; ax = ay; ay = tmp; }
        double rx;
        double ry;
        // Undoes the quadrant mapping to restore the true direction of the offset.
        switch (quadrant) {
            case 0: rx = ax; ry = ay; break;
            case 1: rx = ay; ry = -ax; break;
            case 2: rx = -ay; ry = ax; break;
            case 3: rx = -ax; ry = -ay; break;
            default: throw new IllegalStateException();
        }
        double firstX = rx + px;
        double firstY = ry + py;
        double upperSolved;
        double bx;
        double by;
        // The second extreme point is solved with the upper flag, on the opposite edges.
        if (!Double.isNaN(upperSolved = WaveMath.solveAngle(minor - -18.0, major, near, far, true))) {
            bx = -18.0; by = upperSolved;
        } else {
            bx = WaveMath.solveAngle(-major - -18.0, minor, near, far, true);
            by = 18.0;
        }
        if (swapped != 0) { double tmp = bx; bx = by; by = tmp; }
        double sx;
        double sy;
        switch (quadrant) {
            case 0: sx = bx; sy = by; break;
            case 1: sx = by; sy = -bx; break;
            case 2: sx = -by; sy = bx; break;
            case 3: sx = -bx; sy = -by; break;
            default: throw new IllegalStateException();
        }
        double secondX = sx + px;
        double secondY = sy + py;
        double leftX;
        double leftY;
        double rightX;
        double rightY;
        // A swap also exchanges which point feeds the max bound and which feeds the min bound.
        if (swapped != 0) { leftX = secondX; leftY = secondY; rightX = firstX; rightY = firstY; }
        else { leftX = firstX; leftY = firstY; rightX = secondX; rightY = secondY; }
        extendBounds(leftX, leftY, rightX, rightY);
        return false;
    }

    private void extendBounds(double x1, double y1, double x2, double y2) {
        if (Double.isNaN(x1) || Double.isNaN(y1) || Double.isNaN(x2) || Double.isNaN(y2)) return;
        // The first valid pair seeds both bounds; later pairs can only replace them.
        if (Double.isNaN(maxAngleX)) {
            maxAngleX = x1; maxAngleY = y1; minAngleX = x2; minAngleY = y2;
            return;
        }
        // A bound moves only when the new point lies further round about the origin, judged by the
        // sign of sineAngle.
        if (GeometryUtils.sineAngle(x1, y1, originX, originY, maxAngleX, maxAngleY) > 0.0) {
            maxAngleX = x1; maxAngleY = y1;
        }
        if (GeometryUtils.sineAngle(x2, y2, originX, originY, minAngleX, minAngleY) < 0.0) {
            minAngleX = x2; minAngleY = y2;
        }
    }

    public final MutablePointImpl hitPoint() { return new MutablePointImpl(hitX, hitY); }
    public final double minAngle() { return GeometryUtils.directionAngle(originX, originY, minAngleX, minAngleY); }
    public final double maxAngle() { return GeometryUtils.directionAngle(originX, originY, maxAngleX, maxAngleY); }

    /**
     * True when the radius is negative or its square is below the squared distance: radius 50
     * against squared distance 3000 gives 2500 < 3000, so the point is beyond.
     */
    private static boolean isBeyond(double d, double d1) {
        if (!(d < 0.0) && !(d*d < d1)) return false;
        return true;
    }
    /**
     * True only for a positive radius whose square exceeds the squared distance: radius 100
     * against 9000 gives 10000 > 9000.
     */
    private static boolean isInside(double d, double d1) {
        if (d > 0.0 && d*d > d1) return true;
        return false;
    }
}
