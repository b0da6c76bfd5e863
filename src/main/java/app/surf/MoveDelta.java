/*
 * Immutable movement command made of a body turn, a distance to travel and a speed cap. It can
 * write itself into a movement control and is compared by value. ZERO, with all three fields at
 * zero, is the command used to let a state coast.
 */
package app.surf;

public final class MoveDelta implements Writable {
    public static final MoveDelta ZERO = new MoveDelta(0, 0, 0);

    public final double bodyTurn;
    public final double distance;
    public final double maxVelocity;

    public MoveDelta(double bodyTurn, double distance, double maxVelocity) {
        this.bodyTurn = bodyTurn;
        this.distance = distance;
        this.maxVelocity = maxVelocity;
    }

    public MoveDelta(MoveDelta other) {
        this.bodyTurn = other.bodyTurn;
        this.distance = other.distance;
        this.maxVelocity = other.maxVelocity;
    }

    @Override
    public final void writeTo(MovementControl control) {
        control.setMaxVelocity(maxVelocity);
        control.setBodyTurn(bodyTurn);
        control.setAhead(distance);
    }

    /**
     * Uses non-short-circuit &, so all three comparisons run every time. Because == is used, NaN
     * never matches, and 0.0 and -0.0 are treated as equal.
     */
    public static boolean isSameDelta(MoveDelta a, MoveDelta b) {
        return (a.bodyTurn == b.bodyTurn)
            & (a.distance == b.distance)
            & (a.maxVelocity == b.maxVelocity);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof MoveDelta)) {
            return false;
        }

        return isSameDelta(this, (MoveDelta) o);
    }

    @Override
    public final int hashCode() {
        // Each field gets its own multiplier so that swapped values rarely collide. The long is
        // then folded to an int.
        long h = GeometryUtils.canonicalBits(bodyTurn);
        h ^= GeometryUtils.canonicalBits(distance) * 31L;
        h ^= GeometryUtils.canonicalBits(maxVelocity) * 37L;
        return (int) (h ^ (h >>> 32));
    }

    @Override
    public final String toString() {
        return ObjectFormatter.describe(this);
    }
}
