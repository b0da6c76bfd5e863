/*
 * Read-only 2D coordinates, plus the equality and hashing shared by implementations.
 */
package app.surf;

public interface Point {
	double getX();

	double getY();

	static boolean isSame(Point first, Point second) {
		return first.getX() == second.getX() & first.getY() == second.getY();
	}

	static int computeHash(Point point) {
		long bits;
		// Hashes the canonical bits, so 0.0 and -0.0 give the same hash as isSame requires.
		return (int) (bits = GeometryUtils.canonicalBits(point.getX()) ^ 31L * GeometryUtils.canonicalBits(point.getY())) ^ (int) (bits >> 32);
	}
}
