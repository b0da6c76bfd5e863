/*
 * Stateless numeric helpers for the drawing and analysis code: tolerance tests at 1e-9, distances,
 * angles and projections between points, point construction, and normalizing, counting and
 * cleaning double arrays. Angles from directionAngle are measured from the positive y axis toward
 * positive x, the convention that Graphics2DCanvas.drawArc converts for Java2D. Point-building
 * methods always allocate a new MutablePointImpl and hand it to the caller. Array methods either
 * return a new array or rewrite the caller's array in place, and the in-place ones change only the
 * first count entries they are given.
 */
package app.surf;

import static java.lang.Double.isFinite;
import static java.lang.Double.isInfinite;
import static java.lang.Double.isNaN;
import static java.lang.Math.abs;
import static java.lang.Math.ceil;
import static java.lang.Math.sqrt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.IntToDoubleFunction;
import java.util.function.ToDoubleFunction;

public final class GeometryUtils {
	public static final HeadingTrig UP_DIRECTION = new Heading(Math.PI / 2, 1.0, 0.0);
	public static final HeadingTrig DOWN_DIRECTION = new Heading(-Math.PI / 2, -1.0, 0.0);
	public static final HeadingTrig REVERSE_DIRECTION = new Heading(Math.PI, 0.0, -1.0);
	private static final double SQRT_TWO = sqrt(2.0);
	private static final double SQRT_THREE = sqrt(3.0);
	/**
	 * Raw bit patterns of -0.0 and 0.0 differ even though the two values compare equal with ==;
	 * canonicalBits uses them to fold -0.0 onto 0.0.
	 */
	private static final long NEGATIVE_ZERO_BITS = Double.doubleToRawLongBits(-0.0);
	private static final long ZERO_BITS = Double.doubleToRawLongBits(0.0);

	/**
	 * Absolute tolerance with a strict bound, so a difference of exactly 1e-9 is not equal; NaN on
	 * either side always gives false.
	 */
	public static boolean almostEqual(double first, double second) {
		return abs(first - second) < 1.0E-9;
	}

	public static boolean isNonZero(double value) {
		return !almostEqual(value, 0.0);
	}

	// Angle of the vector measured from the positive y axis, positive toward the positive x axis.
	private static double vectorAngle(double dx, double dy) {
		// The zero vector has no direction, so it is given angle 0 rather than dividing zero by
		// zero below.
		if (dy == 0.0 && dx == 0.0) {
			return 0.0;
		}
		double absX = abs(dx);
		double absY = abs(dy);
		// The smaller component is always divided by the larger, so the ratio passed to atanUnit
		// stays within [0, 1]; above the diagonal the angle is taken from the x axis and
		// subtracted from PI/2.
		double angle = absX > absY ? Math.PI / 2 - TrigApprox.atanUnit(absY / absX) : TrigApprox.atanUnit(absX / absY);
		// Mirroring into the lower half: a vector pointing down and slightly right ends up near PI
		// instead of near 0.
		if (dy < 0.0) {
			angle = Math.PI - angle;
		}

		// Left-pointing vectors get negative angles, so results lie in (-PI, PI] with 0 straight
		// along +y.
		if (dx < 0.0) {
			angle = -angle;
		}

		return angle;
	}

	public static double dot(double x1, double y1, double x2, double y2) {
		return x1 * x2 + y1 * y2;
	}

	/**
	 * Computes x2*y1 - x1*y2, the negation of the usual x1*y2 - y1*x2, so sineAngle's sign follows
	 * this order; squaredDistanceToLine squares it, so the sign does not matter there.
	 */
	private static double cross(double x1, double y1, double x2, double y2) {
		return x2 * y1 - x1 * y2;
	}

	public static double squaredDistance(Point first, Point second) {
		double dx = first.getX() - second.getX();
		double dy = first.getY() - second.getY();
		return dx * dx + dy * dy;
	}

	public static double squaredDistance(Point point, double x, double y) {
		double dx = point.getX() - x;
		double dy = point.getY() - y;
		return dx * dx + dy * dy;
	}

	public static double squaredDistance(double x1, double y1, double x2, double y2) {
		double dx = x1 - x2;
		double dy = y1 - y2;
		return dx * dx + dy * dy;
	}

	public static double distance(Point first, Point second) {
		return sqrt(squaredDistance(first, second));
	}

	public static double directionAngle(Point from, Point to) {
		return vectorAngle(to.getX() - from.getX(), to.getY() - from.getY());
	}

	public static double directionAngle(double fromX, double fromY, double toX, double toY) {
		return vectorAngle(toX - fromX, toY - fromY);
	}

	public static MutablePointImpl translatedPoint(Point origin, double angle, double distance) {
		MutablePointImpl result = new MutablePointImpl();
		result.setPolarFrom(origin, angle, distance);
		return result;
	}

	public static MutablePointImpl pointAlong(Point origin, HeadingTrig heading, double distance) {
		MutablePointImpl result = new MutablePointImpl();
		result.setVectorFrom(origin, heading, distance);
		return result;
	}

	public static MutablePointImpl pointAlong(Point point, Point center, HeadingTrig heading) {
		MutablePointImpl result = new MutablePointImpl();
		result.rotateAround(center, heading, point);
		return result;
	}

	/**
	 * Zero, -0.0 and NaN all count as positive and give 1.
	 */
	public static int signOf(double value) {
		return value < 0.0 ? -1 : 1;
	}

	/**
	 * Zero, -0.0 and NaN all fall through both comparisons and return zeroSign.
	 */
	public static int signOr(double value, int zeroSign) {
		return value < 0.0 ? -1 : value > 0.0 ? 1 : zeroSign;
	}

	/**
	 * A NaN in either position is skipped: if second is NaN, first is returned, and if only first
	 * is NaN, the comparison fails and second is returned. Only two NaNs give NaN.
	 */
	public static double min(double first, double second) {
		return first < second || isNaN(second) ? first : second;
	}

	public static double max(double first, double second) {
		return first > second || isNaN(second) ? first : second;
	}

	/**
	 * Goes through the NaN-skipping min and max, so a NaN value comes back as low when low <=
	 * high; clampRange instead returns NaN unchanged.
	 */
	public static double clamp(double low, double value, double high) {
		return min(max(low, value), high);
	}

	/**
	 * Plain comparisons: any NaN value fails both tests and is returned as is.
	 */
	public static double clampRange(double low, double value, double high) {
		if (value < low) {
			return low;
		}
		else if (value > high) {
			return high;
		}
		else {
			return value;
		}
	}

	/**
	 * Signed sine of the angle at the vertex, from the cross product over the product of the leg
	 * lengths; a leg of zero length gives 0/0, which is NaN.
	 */
	public static double sineAngle(double ax, double ay, double vertexX, double vertexY, double bx, double by) {
		double ux = ax - vertexX;
		double uy = ay - vertexY;
		double vx = bx - vertexX;
		double vy = by - vertexY;
		double crossProduct = cross(ux, uy, vx, vy);
		double uLengthSquared = dot(ux, uy, ux, uy);
		double vLengthSquared = dot(vx, vy, vx, vy);
		double lengths = sqrt(uLengthSquared * vLengthSquared);
		return crossProduct / lengths;
	}

	private static double cosineAngle(double ax, double ay, double vertexX, double vertexY, double bx, double by) {
		double ux = ax - vertexX;
		double uy = ay - vertexY;
		double vx = bx - vertexX;
		double vy = by - vertexY;
		double dotProduct = dot(ux, uy, vx, vy);
		double uLengthSquared = dot(ux, uy, ux, uy);
		double vLengthSquared = dot(vx, vy, vx, vy);
		double lengths = sqrt(uLengthSquared * vLengthSquared);
		return dotProduct / lengths;
	}

	public static double cosineAngle(Point first, Point vertex, Point second) {
		return cosineAngle(first.getX(), first.getY(), vertex.getX(), vertex.getY(), second.getX(), second.getY());
	}

	private static double squaredDistanceToLine(double px, double py, double ax, double ay, double bx, double by) {
		double dx = bx - ax;
		double dy = by - ay;
		double offsetX = px - ax;
		double offsetY = py - ay;
		double crossProduct = cross(offsetX, offsetY, dx, dy);
		double lengthSquared = dot(dx, dy, dx, dy);
		// Squared perpendicular distance to the infinite line through a and b: cross squared over
		// the squared length. The segment version below never reaches this when a equals b.
		return crossProduct * crossProduct / lengthSquared;
	}

	/**
	 * Projects onto the segment direction: at or behind a, the nearest point is a; at or past b,
	 * it is b; otherwise the perpendicular distance applies. For a=(0,0), b=(2,0), p=(1,1) both
	 * dot tests fail and the line distance is 2*2/4 = 1. When a equals b, the first dot product is
	 * 0, so the distance to a is returned.
	 */
	public static double squaredDistanceToSegment(double px, double py, double ax, double ay, double bx, double by) {
		double dx = bx - ax;
		double dy = by - ay;
		if (dot(px - ax, py - ay, dx, dy) <= 0.0) {
			return squaredDistance(px, py, ax, ay);
		}
		else {
			return dot(px - bx, py - by, dx, dy) >= 0.0 ? squaredDistance(px, py, bx, by) : squaredDistanceToLine(px, py, ax, ay, bx, by);
		}
	}

	public static double squaredDistanceToSegment(Point point, Point start, Point end) {
		return squaredDistanceToSegment(point.getX(), point.getY(), start.getX(), start.getY(), end.getX(), end.getY());
	}

	/**
	 * Written as (1-f)*from + f*to, so fraction 0 gives from and fraction 1 gives to exactly, not
	 * only approximately.
	 */
	public static double lerp(double from, double to, double fraction) {
		return (1.0 - fraction) * from + to * fraction;
	}

	public static MutablePointImpl interpolate(Point from, Point to, double fraction) {
		MutablePointImpl result = new MutablePointImpl();
		result.interpolateFrom(from, to, fraction);
		return result;
	}

	/**
	 * Returns -1 for no values. A value replaces the best when it is smaller or the current best
	 * is NaN, and NaN values never win, so ties keep the earliest index and a leading NaN is
	 * passed over: {NaN, 3, 1, 1} gives 2.
	 */
	public static int indexOfMin(double... values) {
		int length = values.length;
		if (length == 0) {
			return -1;
		}
		else {
			int bestIndex = 0;
			double best = values[0];

			for (int index = 1; index < length; index++) {
				double value = values[index];

				if (!(best <= value) && !isNaN(value)) {
					bestIndex = index;
					best = value;
				}
			}

			return bestIndex;
		}
	}

	/**
	 * Mirror of indexOfMin with >=: -1 when empty, earliest index on ties, NaN never chosen unless
	 * every value is NaN, and then index 0.
	 */
	public static int indexOfMax(double... values) {
		int length = values.length;
		if (length == 0) {
			return -1;
		}
		else {
			int bestIndex = 0;
			double best = values[0];

			for (int index = 1; index < length; index++) {
				double value = values[index];

				if (!(best >= value) && !isNaN(value)) {
					bestIndex = index;
					best = value;
				}
			}

			return bestIndex;
		}
	}

	private static double sumFirst(double[] values, int count) {
		double sum = 0.0;

		for (int index = 0; index < count; index++) {
			sum += values[index];
		}

		return sum;
	}

	/**
	 * Scales the first count entries so they sum to 1: {1, 3} becomes {0.25, 0.75}. A zero sum
	 * makes the factor infinite and the entries infinite or NaN.
	 */
	public static void normalizeSum(double[] values, int count) {
		double factor = 1.0 / sumFirst(values, count);

		for (int index = 0; index < count; index++) {
			values[index] *= factor;
		}
	}

	/**
	 * Maps the finite values among the first count entries linearly onto [0, 1]; NaN and infinite
	 * entries are skipped and left as they are. {2, NaN, 6} becomes {0, NaN, 1}.
	 */
	public static void normalizeRange(double[] values, int count) {
		if (count == 0) {
			;
		}
		else if (count == 1) {
			// A single finite value has no range, so it is placed at the midpoint 0.5.
			if (isFinite(values[0])) {
				values[0] = 0.5;
			}
		}
		else {
			double lowest = Double.POSITIVE_INFINITY;
			double highest = Double.NEGATIVE_INFINITY;

			for (int index = 0; index < count; index++) {
				double value;
				if (isFinite(value = values[index])) {
					if (value < lowest) {
						lowest = value;
					}

					if (value > highest) {
						highest = value;
					}
				}
			}

			// If no entry is finite, lowest is +inf and highest is -inf, so range is -inf and not
			// zero; the scaling loop then skips every entry and nothing changes.
			double range = highest - lowest;
			// All finite values are equal, so each is set to 0.5 instead of being divided by zero.
			if (range == 0.0) {
				for (int index = 0; index < count; index++) {
					if (isFinite(values[index])) {
						values[index] = 0.5;
					}
				}
			}
			else {
				double factor = 1.0 / range;

				for (int index = 0; index < count; index++) {
					double value;
					if (isFinite(value = values[index])) {
						values[index] = (value - lowest) * factor;
					}
				}

			}
		}
	}

	/**
	 * Divides the finite values among the first count entries by the largest finite one, so {2, 4}
	 * becomes {0.5, 1}; non-finite entries are skipped and left as they are. The minimum is not
	 * subtracted, and a negative maximum flips the signs.
	 */
	public static void normalizeMax(double[] values, int count) {
		if (count == 0) {
			;
		}
		else if (count == 1) {
			double value;
			if (isFinite(value = values[0])) {
				// A lone value of zero goes to 0.5, and any other lone finite value goes to 1.0.
				if (value == 0.0) {
					values[0] = 0.5;
				}
				else {
					values[0] = 1.0;
				}
			}
		}
		else {
			double highest = Double.NEGATIVE_INFINITY;

			for (int index = 0; index < count; index++) {
				double value;
				if (isFinite(value = values[index]) && value > highest) {
					highest = value;
				}
			}

			// A largest value of zero cannot be divided by, so every finite entry is set to 0.5.
			// If no entry is finite, highest stays -inf and the scaling loop below changes
			// nothing.
			if (highest == 0.0) {
				for (int index = 0; index < count; index++) {
					if (isFinite(values[index])) {
						values[index] = 0.5;
					}
				}
			}
			else {
				double factor = 1.0 / highest;

				for (int index = 0; index < count; index++) {
					double value;
					if (isFinite(value = values[index])) {
						values[index] = value * factor;
					}
				}

			}
		}
	}

	/**
	 * Subtracts the tolerance first, so noise just above a whole number does not round up:
	 * 2.0000000005 becomes 1.9999999995, and ceil gives 2, not 3.
	 */
	public static long ceilToLong(double value) {
		return (long) ceil(value - 1.0E-9);
	}

	public static int countPositive(double[] values) {
		int count = 0;

		for (double value : values) {
			if (value > 0.0) {
				count++;
			}
		}

		return count;
	}

	public static int countNegative(double[] values) {
		int count = 0;

		for (double value : values) {
			if (value < 0.0) {
				count++;
			}
		}

		return count;
	}

	/**
	 * Both ends are exclusive but widened by 1e-9, so a value equal to low or high counts as
	 * inside.
	 */
	public static boolean isBetween(double low, double value, double high) {
		return low - 1.0E-9 < value && value < high + 1.0E-9;
	}

	/**
	 * The index is advanced in the loop update, after each store; the cursor must yield no more
	 * than size() values.
	 */
	public static double[] mapToArray(IntCollection collection, IntToDoubleFunction mapper) {
		double[] result = new double[collection.size()];
		int index = 0;

		for (IntCursor cursor = collection.iterator(); cursor.hasNext(); index++) {
			result[index] = mapper.applyAsDouble(cursor.next());
		}

		return result;
	}

	public static <T> double[] toDoubleArray(Collection<T> items, ToDoubleFunction<? super T> mapper) {
		double[] result = new double[items.size()];
		int index = 0;

		for (T item : items) {
			result[index] = mapper.applyAsDouble(item);
			index++;
		}

		return result;
	}

	/**
	 * Groups in a HashMap, so group order is unspecified, while items within a group keep the
	 * collection's iteration order.
	 */
	public static <T, K> Map<K, List<T>> groupBy(Collection<T> items, Function<T, K> keyOf) {
		Map<K, List<T>> groups = new HashMap<>();

		for (T item : items) {
			List<T> group = groups.computeIfAbsent(keyOf.apply(item), key -> new ArrayList<>());
			group.add(item);
		}

		return groups;
	}

	/**
	 * The target's length drives the loop, so source must be at least as long; extra source
	 * entries are ignored.
	 */
	public static void negateInto(double[] target, double[] source) {
		int length = target.length;

		for (int index = 0; index < length; index++) {
			target[index] = -source[index];
		}

	}

	/**
	 * Folds p into the result as r + p - r*p, which equals 1 minus the product of (1 - p). {0.5,
	 * 0.5} gives 0.5, then 0.75. An empty array gives 0.
	 */
	public static double probabilisticOr(double[] probabilities) {
		double result = 0.0;

		for (double probability : probabilities) {
			result = result + probability - result * probability;
		}

		return result;
	}

	private static boolean isNonFinite(double value) {
		return isNaN(value) || isInfinite(value);
	}

	/**
	 * Checks only indices 0 to 8, so the array needs at least nine entries. Each NaN or infinite
	 * entry is logged and replaced by 0 in place, and the same array is returned.
	 */
	public static double[] zeroNonFinite(double[] values) {
		for (int index = 0; index < 9; index++) {
			if (isNonFinite(values[index])) {
				Logging.logger.warn("{}[{}] is NaN or Infinite", values, index);
				values[index] = 0.0;
			}
		}

		return values;
	}

	/**
	 * Folds -0.0 onto 0.0 so that values Point.isSame treats as equal with == also get equal hash
	 * codes.
	 */
	public static long canonicalBits(double value) {
		long bits = Double.doubleToRawLongBits(value);
		return bits == NEGATIVE_ZERO_BITS ? ZERO_BITS : bits;
	}
}
