/*
 * Builds a simple shadow for a wave from the robots alive at its fire time: once the wave has
 * passed a robot, an arc around where it crossed that robot is added, and each robot is handled
 * only once.
 */
package app.surf;

import java.util.ListIterator;

public final class WaveShadower {
	private final TargetingContext model;

	public WaveShadower(TargetingContext model) {
		this.model = model;
	}

	public final ShadowResult buildShadow(Wave wave) {
		LongBitSet set = new LongBitSet(model.getAliveAt(wave.getFireTime()));
		// Index 0 and the wave's own index are removed, so neither casts a shadow on this wave.
		set.remove(0);
		set.remove(wave.getIndex());
		ShadowResult result = new ShadowResult(set);
		updateShadow(wave, result);
		return result;
	}

	public final boolean updateShadow(Wave wave, ShadowResult result) {
		boolean changed = false;
		IntSet positions = result.positions;
		DoubleArrayBuilder intervals = result.intervals;
		MutableIntCursor iterator = positions.removableIterator();

		while (iterator.hasNext()) {
			int index = iterator.next();
			Point shadowPos = getShadowPosition(wave, index);
			if (shadowPos != null) {
				double distance;
				// Robots within 36 of the origin add no arc but are still removed; at distance 180
				// the half-width is atan(18/180), about 0.0997.
				if ((distance = GeometryUtils.distance(wave.getOrigin(), shadowPos)) > 36.0) {
					double angle = GeometryUtils.directionAngle(wave.getOrigin(), shadowPos);
					double halfWidth = TrigApprox.atan(18.0 / distance);
					intervals.reserve(2);
					intervals.append(angle - halfWidth);
					intervals.append(angle + halfWidth);
					changed = true;
				}

				iterator.remove();
			}
		}

		return changed;
	}

	private Point getShadowPosition(Wave wave, int index) {
		FullState lastState = model.getCurrentState(index);
		// Null means the wave has not passed the latest state yet, so the robot stays for a later
		// update.
		if (!wave.hasPassed(lastState)) {
			return null;
		} else {
			ListIterator iterator = model.getStateIterator(index, wave.getFireTime());
			FullState prevWave = null;

			while (iterator.hasNext()) {
				FullState next = (FullState) iterator.next();
				if (wave.hasPassed(next)) {
					if (prevWave == null) {
						Logging.logger.warn("last == null");
						return next.getPosition();
					}

					// The first passed state and the one before it bracket where the wave crossed
					// the robot's path.
					return Intersections.intersectWaves(wave, prevWave, next);
				}

				prevWave = next;
			}

			Logging.logger.warn("not in iterator");
			return lastState.getPosition();
		}
	}
}
