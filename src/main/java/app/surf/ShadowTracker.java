/*
 * Finds where the bullets from blockSource cross a wave and records those angular segments per
 * bullet in a ShadowMap. computeShadows seeds the map with bullets present at the wave's fire time
 * and calls updateShadows; later updateShadows calls add new bullets, scan further ticks and trim
 * intervals of bullets that have ended. Each TargetState remembers where scanning stopped, so no
 * tick is scanned twice for the same bullet.
 */
package app.surf;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ShadowTracker {
	private final TargetingContext model;
	private final OwnBulletSource blockSource;

	public ShadowTracker(final TargetingContext model, final OwnBulletSource blockSource) {
		this.model = model;
		this.blockSource = blockSource;
	}

	public final ShadowMap computeShadows(final Wave wave, double centerAngle) {
		ShadowMap shadowMap = new ShadowMap(centerAngle);
		Map shadowsByTarget = shadowMap.shadowsByTarget;
		// Bullets present at fire time get Long.MAX_VALUE, so their scan runs as far as the
		// look-ahead limit allows.
		for (OwnBulletWave value : (Iterable<OwnBulletWave>) blockSource.bulletsAt(wave.getFireTime())) {
			if (!shadowsByTarget.containsKey(value)) {
				addTarget(shadowMap, wave, value, Long.MAX_VALUE);
			}
		}
		updateShadows(wave, shadowMap);
		return shadowMap;
	}

	public final boolean updateShadows(Wave wave, ShadowMap shadowMap) {
		boolean changed = false;
		Map shadowsByTarget = shadowMap.shadowsByTarget;
		Point botPos = model.getRobotState().getPosition();

		for (OwnBulletWave blockWave : (Collection<OwnBulletWave>) blockSource.getBullets()) {
			TargetState target = (TargetState) shadowsByTarget.get(blockWave);
			// New bullets are scanned up to when the wave reaches our position; exhausted targets
			// are not extended.
			if (target == null) {
				changed |= addTarget(shadowMap, wave, blockWave, getEarliestTime(wave, botPos, blockWave));
			} else if (!target.exhausted) {
				changed |= extendTarget(shadowMap, wave, blockWave, getEarliestTime(wave, botPos, blockWave), target);
			}
		}

		for (Map.Entry entry : (Set<Map.Entry>) shadowsByTarget.entrySet()) {
			OwnBulletWave blockWave = (OwnBulletWave) entry.getKey();
			TargetState target = (TargetState) entry.getValue();
			if (!target.complete && !blockWave.isActive()) {
				// drop the parts of the shadow from after the blocking bullet ended
				Iterator iterator = target.shadowSet.iterator();
				while (iterator.hasNext()) {
					ShadowInterval segment = (ShadowInterval) iterator.next();
					if (segment.time >= blockWave.getExpiry()) {
						changed = true;
						iterator.remove();
					}
				}
				// Setting both flags stops further extension and repeat trimming of this target.
				target.complete = true;
				target.exhausted = true;
			}
		}
		return changed;
	}

	private long getEarliestTime(Wave wave, Point botPos, OwnBulletWave blockWave) {
		// Ended bullets get no limit; otherwise the limit is the tick the wave reaches botPos,
		// rounded up and never before now, e.g. fired at 40 with 27.3 ticks to go gives 68.
		if (!blockWave.isActive()) return Long.MAX_VALUE;
		long contactTime = wave.getFireTime() + (long) Math.ceil(wave.timeTo(botPos));
		return Math.max(model.getTime(), contactTime);
	}

	private static boolean addTarget(ShadowMap shadowMap, Wave wave, OwnBulletWave blockWave, long earliestTime) {
		TargetState newTarget = new TargetState();
		Map shadowsByTarget = shadowMap.shadowsByTarget;
		shadowsByTarget.put(blockWave, newTarget);
		return extendTarget(shadowMap, wave, blockWave, earliestTime, newTarget);
	}

	private static boolean extendTarget(ShadowMap shadowMap, Wave wave, OwnBulletWave blockWave, long earliestTime, TargetState target) {
		double blockAngle = blockWave.getMaxEscapeAngle();
		return scanInterval(wave, blockWave, target, earliestTime, shadowMap.centerAngle, blockAngle);
	}

	/**
	 * Scans from where this target stopped up to the earliest of endTime, the expiry and 150 ticks
	 * after the earlier fire time. Example: wave fired at 100, bullet at 105, endTime 180 scans
	 * ticks 105 to 179; once the end reaches 250 the target is exhausted, and complete if the
	 * bullet has ended.
	 */
	private static boolean scanInterval(Wave wave, OwnBulletWave blockWave, TargetState target, long endTime, double s1, double maxAngle) {
		boolean changed = false;
		ShadowIntervalSet shadowSet = target.shadowSet;
		boolean active = blockWave.isActive();
		long expiry = active ? Long.MAX_VALUE : blockWave.getExpiry();
		long corridorDuration = 150L;
		
		long startTime = Math.max(target.lastTime, Math.max(blockWave.getFireTime(), wave.getFireTime()));
		long maxLookAhead = Math.min(expiry,  corridorDuration + Math.min(blockWave.getFireTime(), wave.getFireTime()));
		long endTime0 = Math.min(endTime, maxLookAhead);
				
		if (startTime >= endTime0) return false;
		// Stored so the next call resumes here without rescanning.
		target.lastTime = endTime0;
		
		double distance = wave.getSpeed();
		double startDistance = wave.distanceAt(startTime);
		double endDistance = startDistance + distance;
		// Each pass checks the ring between the wave's radius at time and one speed step further
		// out.
		for(long time = startTime; time < endTime0; time++, startDistance = endDistance, endDistance += distance) {
			ShadowInterval segment = BulletPathSolver.intersectionRange(blockWave, time, wave.getOrigin(), endDistance, startDistance);
			if (segment == null) continue;
			
			double from = segment.start;
			double sweep = 0.5 * TrigApprox.wrapSymmetric(segment.end - from);
			double center = from + sweep;
			// A segment is kept only if it overlaps the arc around s1 whose half-width is twice
			// maxAngle.
			if(GeometryUtil.arcsOverlap(s1, maxAngle * 2.0, center, Math.abs(sweep))) {
				shadowSet.add(segment);
				changed = true;
			}
		}
		if (endTime0 >= maxLookAhead) {
			target.exhausted = true;
			if (!active) {
				target.complete = true;
			}
		}
		return changed;
	}
}
