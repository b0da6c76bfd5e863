package app.surf;

/**
* MutablePoint — a point whose x and y can be changed, with helpers for
* translating, rotating and positioning it relative to other points.
*/
public interface MutablePoint extends Point {
    @Override
    double getX();
    @Override
    double getY();

    void setX(double x);
    void setY(double y);

    /**
     * Sets x before y, both through the setters.
     */
    default void set(double x, double y) {
        setX(x);
        setY(y);
    }

    // copy from another point
    default void set(Point src) {
        set(src.getX(), src.getY());
    }

    // delta move
    default void translate(double dx, double dy) {
        set(getX() + dx, getY() + dy);
    }

    // absolute position as base + independent offsets
    default void setOffsetFrom(Point base, double ox, double oy) {
        set(base.getX() + ox, base.getY() + oy);
    }

    // unary flips
    default void negateX() { setX(-getX()); }
    default void negateY() { setY(-getY()); }

    // ------------------------------------------------------------------ rotation
    // rotates (px, py) by a precomputed (sin, cos) pair and stores the result
    default void multiplyBy(double px, double py, double sin, double cos) {
        // For sin = 1 and cos = 0, the point (1, 0) becomes (0, -1). x' = x*cos + y*sin and y' =
        // y*cos - x*sin.
        double nx =   px * cos + py * sin;
        double ny =   py * cos - px * sin;
        set(nx, ny);
    }

    // rotate from explicit (px, py) by angle
    default void rotate(double px, double py, double angle) {
        // The angle is passed unwrapped. TrigApprox.sin and cos are plain polynomials that diverge
        // for large arguments, so rotate(double) wraps first.
        multiplyBy(px,py, TrigApprox.sin(angle), TrigApprox.cos(angle));
    }

    // rotate using a precomputed HeadingTrig
    default void rotate(double px, double py, HeadingTrig h) {
        multiplyBy(px, py, h.getSin(), h.getCos());
    }

    // rotate around origin using angle in radians
    default void rotate(double angleRadians) {
        // Wrapping first keeps the angle within [-pi, pi) before the polynomial sin and cos are
        // applied.
        rotate(getX(), getY(), TrigApprox.wrapSymmetric(angleRadians));
    }

    // ------------------------------------------------------------------ polar / heading based position methods.

    // polar to rect using the fast (limited) trig
    default void translatePolar(double angleRadians, double distance) {
        angleRadians = TrigApprox.wrapSymmetric(angleRadians);
        var sin  = TrigApprox.sin(angleRadians);
        var cos  = TrigApprox.cos(angleRadians);
        // The sine goes to x and the cosine to y. Angle 0 moves along +y and pi/2 moves along +x.
        translate(distance * sin, distance * cos);
    }

    default void translateHeading(double angleRadians, double distance) {
        angleRadians = TrigApprox.wrapSymmetric(angleRadians);
        // Same offsets as translatePolar, but taken from Math.sin and Math.cos instead of the
        // polynomials.
        var sin  =  Math.sin(angleRadians);
        var cos  =  Math.cos(angleRadians);
        translate(distance * sin, distance * cos);
    }

    // base point + (sin, cos) offset scaled by distance
    default void setPolarFrom(Point base, double angleRadians, double distance) {
        angleRadians = TrigApprox.wrapSymmetric(angleRadians);
        var sin  = TrigApprox.sin(angleRadians);
        var cos  = TrigApprox.cos(angleRadians);
        setOffsetFrom(base, distance * sin, distance * cos);
    }

    default void setHeadingFrom(Point base, double angleRadians, double distance) {
        angleRadians = TrigApprox.wrapSymmetric(angleRadians);
        var sin  = Math.sin(angleRadians);
        var cos  = Math.cos(angleRadians);
        setOffsetFrom(base, distance * sin, distance * cos);
    }

    // offset from base along a precomputed heading
    default void setVectorFrom(Point base, HeadingTrig h, double distance) {
        setOffsetFrom(base, distance * h.getSin(), distance * h.getCos());
    }

    // normalizes a direction vector, scales it to length 140.0 and offsets it from base
    default void setDirectionFrom(Point base, Point direction) {
        var x  = direction.getX();
        var y  = direction.getY();
        var l2 = GeometryUtils.dot(x,y,x,y);
        // A zero-length direction cannot be normalized, so the offset falls back to (140, 0).
        if (l2 == 0) {
            setOffsetFrom(base, 140.0, 0.0);
        } else {
            // A unit vector skips the square root. Otherwise the length is scaled to 140: for (3,
            // 4), l2 = 25 and s = 28, giving offset (84, 112).
            var s = GeometryUtils.almostEqual(l2, 1) ? 140.0 : 140.0 / Math.sqrt(l2);
            setOffsetFrom(base, s * x, s * y);
        }
    }

    default void rotateAround(Point base, HeadingTrig heading, Point pivot) {
        double px = pivot.getX();
        double py = pivot.getY();
        // Rotates base relative to pivot, then shifts back by pivot, which rotates base around
        // pivot.
        rotate(base.getX() - px, base.getY() - py, heading);
        translate(px, py);
    }

    default void interpolateFrom(Point a, Point b, double t) {
        set(GeometryUtils.lerp(a.getX(), b.getX(), t),
            GeometryUtils.lerp(a.getY(), b.getY(), t));
    }
}
