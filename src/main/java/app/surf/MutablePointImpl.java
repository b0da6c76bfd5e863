/*
 * Two-dimensional point with public, mutable x and y coordinates; it is the concrete type every
 * GeometryUtils point builder returns. Equality and hashing are value-based through Point's static
 * helpers, so it compares equal to any Point with the same coordinates. Because they follow the
 * current coordinates, do not mutate an instance while it is a key in a hash-based collection.
 */
package app.surf;

public final class MutablePointImpl implements MutablePoint {
	public double x;

	public double y;

	public MutablePointImpl() {
	}

	public MutablePointImpl(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public MutablePointImpl(Point point) {
		this(point.getX(), point.getY());
	}

	@Override
	public final double getX() {
		return x;
	}

	@Override
	public final double getY() {
		return y;
	}

	@Override
	public final void setX(double x) {
		this.x = x;
	}

	@Override
	public final void setY(double y) {
		this.y = y;
	}

	@Override
	public final void set(double x, double y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public final void translate(double dx, double dy) {
		x += dx;
		y += dy;
	}

	public final void subtract(double dx, double dy) {
		y -= dy;
		x -= dx;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		else {
			// Accepts any Point implementation, and compares coordinates with ==, so 0.0 equals
			// -0.0 and a NaN coordinate is never equal, even to itself.
			return !(other instanceof Point) ? false : Point.isSame(this, (Point) other);
		}
	}

	@Override
	public final int hashCode() {
		return Point.computeHash(this);
	}

	@Override
	public final String toString() {
		return StringFormatter.format("({}, {})", x, y);
	}
}
