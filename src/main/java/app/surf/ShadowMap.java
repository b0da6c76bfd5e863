/*
 * Holds, for one wave around a center angle, the shadow intervals collected per blocking bullet;
 * toGuessFactors flattens them into start/end pairs of a PackedSeries, and draw paints each as a
 * green arc.
 */
package app.surf;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

public final class ShadowMap {
	/**
	 * Filled by ShadowTracker: keys are blocking bullet waves, values are TargetState objects with
	 * their intervals and scan progress.
	 */
	final Map shadowsByTarget = new HashMap();
	final double centerAngle;

	ShadowMap(final double centerAngle) {
		this.centerAngle = centerAngle;
	}

	public final Spectrum toGuessFactors() {
		DoubleArrayBuilder intervals = new DoubleArrayBuilder(16);
		for (Object o : this.shadowsByTarget.values()) {
			for(Object o1 : ((TargetState)o).shadowSet) {
				ShadowInterval it = (ShadowInterval)o1;
				intervals.reserve(2);
				intervals.append(it.start);
				intervals.append(it.end);
			}
		}
		return new PackedSeries(intervals);
	}

	public final void draw(Canvas canvas, Point origin, double s1, double s2) {
		canvas.setColor(Color.GREEN);

		for(Object element : this.shadowsByTarget.values()) {
			ShadowIntervalSet set = ((TargetState)element).shadowSet;

			for(Object innerElement : set) {
				ShadowInterval interval = (ShadowInterval)innerElement;
				// Each arc sits at radius s1 + s2 and runs from the start angle across the wrapped
				// width.
				double radius = s1 + s2;
				double angle = interval.start;
				double sweep = TrigApprox.wrapSymmetric(interval.end - interval.start);
				canvas.setColor(Color.GREEN);
				canvas.drawArc(origin, radius, angle, sweep);
			}
		}

	}
}
