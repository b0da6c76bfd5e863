/*
 * Span of directions seen from a center point toward two points, tagged with a time.
 */
package app.surf;

public final class ShadowInterval implements TimeOrdered {
	public final double start;
	public final double end;
	public final long time;

	ShadowInterval(Point pointA, Point pointB, Point center, long time) {
		this.time = time;
		double theta1 = GeometryUtils.directionAngle(center, pointA);
		double theta2 = GeometryUtils.directionAngle(center, pointB);
		// Puts the bearings in positive wrapped order, so 0.2 then 0.1 gives start 0.1 and end
		// 0.2.
		if (TrigApprox.wrapSymmetric(theta2 - theta1) > 0.0) {
			start = theta1;
			end = theta2;
		} else {
			start = theta2;
			end = theta1;
		}
	}

	@Override
	public final long getTime() {
		return time;
	}
}
