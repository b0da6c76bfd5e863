package app.surf;

import java.util.Arrays;
import java.util.List;

public final class TargetSpeedCalculator implements Estimator {
	private static final double[] THRESHOLDS = {0.1, (double) 199 / 1000, (double) 499 / 1000, (double) 699 / 1000, (double) 999 / 1000, (double) 1199 / 1000, (double) 1499 / 1000,
			(double) 1699 / 1000, (double) 1999 / 1000, (double) 2199 / 1000, (double) 2699 / 1000};

	private final TargetingContext context;
	private final RobotView track;
	private final Factors model;

	public TargetSpeedCalculator(TargetingContext context, Factors model) {
		this.context = context;
		track = context.getRobotState();
		this.model = model;
	}

	@Override public final double targetSpeed(List samples) {
		double energy = track.getEnergy();
		HistoryEntry nearest = TargetSelector.nearest(track.getPosition(), this.context.getWaves());
		double distance = nearest == null ? Double.POSITIVE_INFINITY : GeometryUtils.distance(track.getPosition(), nearest.getPosition());
		Iterable lowbandSamples = samples.isEmpty() ? this.context.getWaves() : samples;

		double furthest = (double) Double.NEGATIVE_INFINITY;
		for (Object o : lowbandSamples) {
			HistoryEntry entry = (HistoryEntry) o;
			furthest = Math.max(furthest, entry.getWave().getEnergy());
		}

		double speed;
		if (this.context.isOneOnOne()) {
			if (distance <= 150.0) {
				speed = (double) 2999 / 1000;
			} else if (distance <= 325.0) {
				speed = (double) 1990 / 1000;
			} else {
				if (nearest != null) {
					speed = (double) 1990 / 1000;
					double distRadius = nearest.getEnergy();
					double threshold = GeometryUtils.clamp(35.0, (distRadius - energy) * 4.0, 63.0);
					if (energy < threshold) {
						double scale = energy / threshold;
						double factor = 0.051 + scale * scale * scale * ((double) 1990 / 1000);
						// snap to the nearest threshold at or below the factor
						int idx = Arrays.binarySearch(THRESHOLDS, factor);
						if (idx >= 0) {
							speed = THRESHOLDS[idx];
						} else {
							int ins = -(idx + 1);
							speed = ins == 0 ? THRESHOLDS[0] : ins == 11 ? THRESHOLDS[10] : THRESHOLDS[ins - 1];
						}

						speed = GeometryUtils.min((double) 1990 / 1000, speed);
					}

					double side = this.model.getRight(nearest.getIndex());
					if (side < speed) {
						double delay = SurfMath.computeFirePowerDelay(speed);
						double travel = distance / delay;
						double decelSlow = this.decelerate(energy, speed, travel);
						double decelFast = this.decelerate(distRadius, side, travel);
						if (decelSlow < Math.max(decelFast + 10.0, decelFast * 1.2)) {
							speed = side;
						} else if (decelSlow < decelFast + 20.0) {
							double blend = GeometryUtils.clamp(0.0, (decelSlow - decelFast - 10.0) / 10.0, 1.0);
							speed = GeometryUtils.lerp(side, speed, blend);
						} else if (decelSlow < decelFast * 1.3) {
							double blend = GeometryUtils.clamp(0.0, (decelSlow - decelFast * 1.2) / (decelFast * 0.1), 1.0);
							speed = GeometryUtils.lerp(side, speed, blend);
						}
					}
				} else {
					speed = 0.1;
				}
			}
		} else {
			speed = GeometryUtils.clamp(0.1, 1300.0 / distance, (double) 2999 / 1000);
			if (distance > 325.0) {
				speed = GeometryUtils.min(speed, energy / 15.0);
			}
		}

		double[] candidates = {speed, energy - 0.02, energy / 6.0, furthest / ((double) 2999 / 1000)};
		double best = Double.NaN;
		double[] pool=candidates;
		int count=candidates.length;

		// smallest candidate wins
		for (int i=0; i<count; ++i) {
			double candidate = pool[i];
			if (candidate < best || Double.isNaN(best)) {
				best = candidate;
			}
		}

		return GeometryUtils.clamp(0.1, best, (double) 2999 / 1000);
	}

	private double decelerate(double speed, double decel, double time) {
		double coast = (1.0 + decel / 5.0) / this.context.getGunCoolingRate();
		double ticks = (double) GeometryUtils.ceilToLong(coast);
		double delta = time / ticks;
		return GeometryUtils.max(1.0E-9, speed - decel * delta);
	}
}
