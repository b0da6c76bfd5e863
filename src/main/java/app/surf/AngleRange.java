/*
 * Holds an angle with an offset and a min/max range, and throws a RuntimeException when the given
 * angle is NaN.
 */
package app.surf;

public final class AngleRange {
	public final double angle;
	private double offset;
	public final double min;
	public final double max;

	public AngleRange(double theta, double offset, double min, double max) {
		this.offset = offset;
		this.min = min;
		this.max = max;
		if (Double.isNaN(theta)) {
			throw new RuntimeException("theta is NaN");
		}

		angle = theta;
	}
}
