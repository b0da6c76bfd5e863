/*
 * Static arc arithmetic on angles: point-in-arc and overlap tests, a hit factor that drops as a
 * spectrum of arcs covers a given arc, the union of two interval spectra as from/to pairs, and
 * conversion of from/to pairs into center/half-width pairs. Angle differences pass through
 * TrigApprox.wrapSymmetric or wrapTau before they are compared.
 */
package app.surf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class GeometryUtil {
	public static boolean isWithin(double center, double contactAngle, double halfWidth) {
		double contactOffset = Math.abs(TrigApprox.wrapSymmetric(contactAngle - center));
		return contactOffset <= halfWidth;
	}

	public static boolean arcsOverlap(double centerA, double halfWidthA, double centerB, double halfWidthB) {
		double centerOffset = Math.abs(TrigApprox.wrapSymmetric(centerB - centerA));
		return halfWidthB + halfWidthA - centerOffset > 0.0;
	}

	/**
	 * Returns 1.0 for an empty spectrum, otherwise 1 minus the summed overlaps over radius,
	 * floored at 0. Example: angle 0, radius 0.2, one entry at 0.1 with weight 0.05 gives distance
	 * 0.1, full containment, overlap 0.1 and result 1 - 0.1/0.2 = 0.5.
	 */
	public static double getHitFactor(double angle, double radius, Spectrum spectrum) {
		if (spectrum.isEmpty()) {
			return 1.0;
		} else {
			double sum = 0.0;
			Stepper iter = spectrum.openCursor();

			double w;
			for (; iter.hasNext(); sum += w) {
				double center = iter.current();
				w = iter.weight();
				// per-interval copy, the swap below must not touch radius
				double outer = radius;
				double distance = Math.abs(TrigApprox.wrapSymmetric(angle - center));
				double value = w + outer - distance;
				if (value < 0.0) {
					w = 0.0;
				} else {
					double temp;
					if (w > outer) {
						temp = w;
						w = outer;
						outer = temp;
					}

					if (distance < outer - w) {
						w *= 2.0;
					} else {
						// Overlap reached by going the other way around the circle; when positive
						// it is added to the direct overlap.
						temp = w + outer - (2 * Math.PI - distance);
						if (temp < 0.0) {
							w = value;
						} else {
							w = value + temp;
						}
					}
				}

				iter.advance();
			}

			if (sum >= radius) {
				return 0.0;
			} else {
				return 1.0 - sum / radius;
			}
		}
	}

	/**
	 * Only intervals[0] and intervals[1] are read. Each pair becomes a +1 edge at from and a -1
	 * edge at to; after sorting, the first sweep finds the lowest running depth so the second can
	 * start from the real coverage. Example: (1,2) and (1.5,3) give depths 1,2,1,0 and [1,3]; a
	 * lone wrapped pair (6,0.5) gives depths -1,0, start depth 1 and [6,0.5].
	 */
	public static DoubleArrayBuilder getUnsafeIntervals(Spectrum... intervals) {
		final List edges = new ArrayList();
		DoublePairConsumer consumer = (from, to) -> {
			edges.add(new Edge(from, 1));
			edges.add(new Edge(to, -1));
		};

		int minDepth;
		for (minDepth = 0; minDepth < 2; ++minDepth) {
			intervals[minDepth].forEachPair(consumer);
		}

		Collections.sort(edges);
		minDepth = 1061109567;
		int depth = 0;
		Iterator iterator = edges.iterator();

		Edge edge;
		while (iterator.hasNext()) {
			edge = (Edge) iterator.next();
			depth += edge.weight;
			if (depth < minDepth) {
				minDepth = depth;
			}
		}

		depth = Math.max(0, -minDepth);
		List interferenceEdges = new ArrayList();
		iterator = edges.iterator();

		while (iterator.hasNext()) {
			edge = (Edge) iterator.next();
			if (edge.weight > 0) {
				if (depth == 0) {
					interferenceEdges.add(edge);
				}

				depth += edge.weight;
			} else {
				depth += edge.weight;
				if (depth == 0) {
					interferenceEdges.add(edge);
				}
			}
		}

		DoubleArrayBuilder unsafe = new DoubleArrayBuilder(interferenceEdges.size());
		int i = 0;
		int count;
		Edge boundary;
		Edge after;
		if ((count = interferenceEdges.size()) >= 2) {
			after = (Edge) interferenceEdges.get(0);
			// A closing edge first means a covered region wraps past the end of the sorted list;
			// it is paired with the last kept edge, which must be an opening one, otherwise an
			// empty result comes back.
			if (after.weight < 0) {
				// the first interval wraps around from the last edge
				boundary = (Edge) interferenceEdges.get(count - 1);
				if (boundary.weight <= 0) {
					Logging.logger.warn("unbalanced indices");
					return new DoubleArrayBuilder(0);
				}

				++i;
				--count;
				unsafe.reserve(2);
				unsafe.append(boundary.angle);
				unsafe.append(after.angle);
			}
		}

		for (; i < count; i += 2) {
			after = (Edge) interferenceEdges.get(i);
			boundary = (Edge) interferenceEdges.get(i + 1);
			if (after.weight > 0 && boundary.weight < 0) {
				unsafe.reserve(2);
				unsafe.append(after.angle);
				unsafe.append(boundary.angle);
			} else {
				Logging.logger.warn("unbalanced indices");
			}
		}

		return unsafe;
	}

	/**
	 * Turns each from/to pair into its midpoint and half its wrapped span, so (1,3) becomes (2,1).
	 */
	public static DoubleArrayBuilder getMirroredIntervals(DoubleArrayBuilder intervals) {
		double[] data = intervals.data;
		int count = intervals.size;
		DoubleArrayBuilder result = new DoubleArrayBuilder(count);

		for (int i = 0; i < count; i += 2) {
			double from = data[i];
			double to = data[i + 1];
			double arc = 0.5 * TrigApprox.wrapTau(to - from);
			result.reserve(2);
			result.append(from + arc);
			result.append(arc);
		}

		return result;
	}
}
