/*
 * Signed boundary at an angle, where weight +1 opens an interval and -1 closes one; compareTo
 * looks at the angle only.
 */
package app.surf;

final class Edge implements Comparable {
	final double angle;
	final int weight;

	Edge(double theta, int weight) {
		this.angle = theta;
		this.weight = weight;
	}

	@Override
	public final int compareTo(Object o) {
		Edge other = (Edge) o;
		return Double.compare(angle, other.angle);
	}
}
