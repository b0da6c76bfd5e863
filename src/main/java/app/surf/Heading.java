/*
 * Immutable heading that pairs an angle with its sine and cosine so rotations can reuse them.
 */
package app.surf;

/**
* Stores a heading angle together with its sine and cosine.
*
* Angles are wrapped into the TrigApprox.wrapSymmetric range on construction.
*/
public final class Heading implements HeadingTrig {
    private final double angle;
    private final double sin;
    private final double cos;

    /**
    * Creates a normalized heading with the given angle.
    *
    * @param angle the angle
    */
    public Heading(double angle) {
        // Wrapping first keeps the stored angle in [-pi, pi), and the exact Math.sin and Math.cos
        // are taken of the wrapped value; Heading(0) prints <0.0, 0.0, 1.0>.
        angle = TrigApprox.wrapSymmetric(angle);
        this.angle = angle;
        this.sin   = Math.sin(angle);
        this.cos   = Math.cos(angle);
    }

    /**
     * Stores the three values as given, with no wrapping and no check that sin and cos match the
     * angle.
     */
    Heading(double angle, double sin, double cos) {
        this.angle = angle;
        this.sin = sin;
        this.cos = cos;
    }

    @Override
    public final double getAngle() {
        return this.angle;
    }

    @Override
    public final double getSin() {
        return sin;
    }

    @Override
    public final double getCos() {
        return cos;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HeadingTrig)) {
            return false;
        }
        var h =  (HeadingTrig ) obj;
        // Equal to any HeadingTrig whose three doubles all match by ==, so a heading with a NaN
        // component never compares equal.
        return angle == h.getAngle() & sin == h.getSin() & cos == h.getCos();
    }

    @Override
    public final int hashCode() {
        // Mixes the three bit patterns with the multipliers 37 and 43, then folds the long into an
        // int by XORing its high and low halves.
        long hc = GeometryUtils.canonicalBits(angle) ^ (37 * GeometryUtils.canonicalBits(sin)) ^ (43 * GeometryUtils.canonicalBits(cos));
        return (((int) hc) ^ ((int) (hc >> 32)));
    }

    @Override
    public final String toString() {
        return new StringBuilder("<").append(angle)
        .append(", ").append(sin)
        .append(", ").append(cos)
        .append(">").toString();
    }
}
