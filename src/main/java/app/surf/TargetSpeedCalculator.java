/*
 * Chooses a bullet power from own energy, distance to the nearest enemy and enemy energies. In
 * one-on-one it uses distance bands; beyond 325 it scales power down by the energy ratio and may
 * move toward the enemy's average power when the energy race after one bullet's flight would be
 * close. Otherwise power falls with distance. Energy-based caps then apply and the result is
 * clamped to [0.1, 2.999].
 */
package app.surf;

import java.util.Arrays;
import java.util.List;

public final class TargetSpeedCalculator implements Estimator {
	private static final double[] THRESHOLDS = {0.1, 0.199, 0.499, 0.699, 0.999, 1.199, 1.499,
			1.699, 1.999, 2.199, 2.699};

	private final TargetingContext context;
	private final RobotView track;
	private final Factors model;

	public TargetSpeedCalculator(TargetingContext context, Factors model) {
		this.context = context;
		track = context.getRobotState();
		this.model = model;
	}

	@Override public final double firePower(List samples) {
		double energy = track.getEnergy();
		HistoryEntry nearest = TargetSelector.nearest(track.getPosition(), this.context.getEnemies());
		// With no enemy the distance is infinite, so outside one-on-one 1300/infinity gives 0,
		// clamped to 0.1.
		double distance = nearest == null ? Double.POSITIVE_INFINITY : GeometryUtils.distance(track.getPosition(), nearest.getPosition());
		// If both lists are empty maxEnergy stays negative infinity, that candidate wins below,
		// and the clamp returns 0.1.
		Iterable lowbandSamples = samples.isEmpty() ? this.context.getEnemies() : samples;

		double maxEnergy = Double.NEGATIVE_INFINITY;
		for (Object o : lowbandSamples) {
			HistoryEntry entry = (HistoryEntry) o;
			maxEnergy = Math.max(maxEnergy, entry.getState().getEnergy());
		}

		double power;
		if (this.context.isOneOnOne()) {
			if (distance <= 150.0) {
				power = 2.999;
			} else if (distance <= 325.0) {
				power = 1.99;
			} else {
				if (nearest != null) {
					power = 1.99;
					double enemyEnergy = nearest.getEnergy();
					// Kept within 35 to 63; enemy at 80 and own energy at 60 give 80, clamped to
					// 63.
					double threshold = GeometryUtils.clamp(35.0, (enemyEnergy - energy) * 4.0, 63.0);
					if (energy < threshold) {
						double scale = energy / threshold;
						// Example: energy 31.5 and threshold 63 give scale 0.5 and factor 0.051 +
						// 0.125 * 1.99 = 0.29975.
						double factor = 0.051 + scale * scale * scale * 1.99;
						// snap to the nearest threshold at or below the factor
						int idx = Arrays.binarySearch(THRESHOLDS, factor);
						if (idx >= 0) {
							power = THRESHOLDS[idx];
						} else {
							int ins = -(idx + 1);
							// A miss yields the insertion point, so the entry below it is taken:
							// 0.29975 inserts at 2 and gives 0.199; insertion at 0 or past the end
							// falls back to the first or last entry.
							power = ins == 0 ? THRESHOLDS[0] : ins == 11 ? THRESHOLDS[10] : THRESHOLDS[ins - 1];
						}

						power = GeometryUtils.min(1.99, power);
					}

					double side = this.model.getAveragePower(nearest.getIndex());
					if (side < power) {
						double bulletSpeed = SurfMath.bulletSpeed(power);
						double travel = distance / bulletSpeed;
						double myEnergyLeft = this.energyAfterFiring(energy, power, travel);
						double enemyEnergyLeft = this.energyAfterFiring(enemyEnergy, side, travel);
						// If we would trail by 10 points or 20 percent, we match the enemy's
						// power. Within 10 to 20 points, or 20 to 30 percent, the power is blended
						// linearly between the two.
						if (myEnergyLeft < Math.max(enemyEnergyLeft + 10.0, enemyEnergyLeft * 1.2)) {
							power = side;
						} else if (myEnergyLeft < enemyEnergyLeft + 20.0) {
							double blend = GeometryUtils.clamp(0.0, (myEnergyLeft - enemyEnergyLeft - 10.0) / 10.0, 1.0);
							power = GeometryUtils.lerp(side, power, blend);
						} else if (myEnergyLeft < enemyEnergyLeft * 1.3) {
							double blend = GeometryUtils.clamp(0.0, (myEnergyLeft - enemyEnergyLeft * 1.2) / (enemyEnergyLeft * 0.1), 1.0);
							power = GeometryUtils.lerp(side, power, blend);
						}
					}
				} else {
					power = 0.1;
				}
			}
		} else {
			power = GeometryUtils.clamp(0.1, 1300.0 / distance, 2.999);
			if (distance > 325.0) {
				power = GeometryUtils.min(power, energy / 15.0);
			}
		}

		// Power is further capped so we keep 0.02 energy, spend at most a sixth of our energy, and
		// fire no harder than the top sampled energy divided by 2.999.
		double[] candidates = {power, energy - 0.02, energy / 6.0, maxEnergy / 2.999};
		double best = Double.NaN;

		// smallest candidate wins
		for (double candidate : candidates) {
			// The NaN test makes the first candidate the seed.
			if (candidate < best || Double.isNaN(best)) {
				best = candidate;
			}
		}

		return GeometryUtils.clamp(0.1, best, 2.999);
	}

	private double energyAfterFiring(double energy, double power, double time) {
		// Shots possible during time: ticks per shot are ceil(heat / cooling). With power 2 and
		// cooling 0.1, heat 1.4 gives 14 ticks, and 40 ticks of travel cost 40/14 * 2 ≈ 5.71
		// energy, floored at 1e-9.
		double coast = (1.0 + power / 5.0) / this.context.getGunCoolingRate();
		double ticks = GeometryUtils.ceilToLong(coast);
		double delta = time / ticks;
		return GeometryUtils.max(1.0E-9, energy - power * delta);
	}
}
