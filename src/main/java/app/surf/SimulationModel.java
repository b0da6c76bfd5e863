/*
 * Central battle model: the constructor interns our own name, builds the round tracker, target
 * tracker and death and wave handlers and posts them to the router, and the getters delegate to
 * those trackers. State and motion lookups fall back to default values for a robot with no current
 * state, and getHistoryAt interpolates or extrapolates motion between stored samples.
 */
package app.surf;

import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import robocode.Rules;

public final class SimulationModel implements TargetingContext {
	private final StringInterner nameTable;
	private final int robotCount;
	
	private final RoundTracker roundTracker;
	private final TargetTracker targetTracker;

	/**
	 * Null until assigned; getRobotState returns it as it stands.
	 */
	public RobotView engine;
	
	private final Battlefield battlefield;
	private final int numRounds;
	private final double gunCoolingRate;
	
	/**
	 * isFiring reads this directly, so it must be assigned before that call.
	 */
	public Gated robot;

	public SimulationModel(EventRouter router, RobotControl event) {
		nameTable = new StringInterner();
		// our own robot must always get name id 0
		if (nameTable.intern(event.getName()) != 0) {
			throw new AssertionError();
		}

		int others = event.getOthers();
		robotCount = others + 1;
		// roundTracker and targetTracker are set here because the UnitDeathTracker, death listener
		// and WaveMatcher posted below use them.
		roundTracker = router.post(new RoundTracker(others));
		router.post(new UnitEventDispatcher(nameTable));
		targetTracker = router.post(new TargetTracker(router, robotCount));
		battlefield = new FixedBattlefield(event.getBattleFieldWidth(), event.getBattleFieldHeight());
		numRounds = event.getNumRounds();
		gunCoolingRate = event.getGunCoolingRate();

		router.post(new UnitDeathTracker(roundTracker, nameTable, targetTracker));
		// On a death the target is disabled, so it stops counting as ready, and its index leaves
		// the alive set.
		router.post((DeathListener) (unitId, death) -> {
			TargetHistory tracker = targetTracker.getTarget(unitId);
			(tracker).enabled = false;
			targetTracker.alive.remove((tracker).index);
		});

		router.post(new WaveMatcher(roundTracker, targetTracker));
	}

	@Override
	public final int getRobotCount() {
		return robotCount;
	}

	@Override
	public final RoundSnapshot getRoundSnapshot() {
		return roundTracker.current;
	}

	@Override
	public final RoundSnapshot getRoundAt(long time) {
		return (RoundSnapshot) roundTracker.history.get(time);
	}

	@Override
	public final int getRoundNum() {
		return roundTracker.getRoundNum();
	}

	@Override
	public final long getTime() {
		return roundTracker.getTime();
	}

	@Override
	public final int getOthers() {
		return roundTracker.getOthers();
	}

	@Override
	public final double getGunCoolingRate() {
		return gunCoolingRate;
	}

	@Override
	public final HistoryEntry getTarget(final int index) {
		return targetTracker.getTarget(index);
	}

	@Override
	public final String getName(final int index) {
		return nameTable.getName(index);
	}

	@Override
	public final ReadOnlyIntSet getAliveAt(long time) {
		return targetTracker.getAliveAt(time);
	}

	@Override
	public final Iterable getReadyTargets() {
		return targetTracker.getReadyTargets();
	}

	@Override
	public final Iterable getEnemies() {
		return targetTracker.getActiveTargets();
	}

	@Override
	public final FullState getCurrentState(int index) {
		return targetTracker.getCurrentState(index);
	}

	@Override
	public final FullState getStateAt(int index, long time) {
		TargetHistory target = targetTracker.getTarget(index);
		// With no current state since the last reset, DEFAULT_STATE is returned instead of a
		// history lookup.
		if (target.currentState != null) {
			return (FullState) target.states.history.get(time);
		}
		return TargetingContext.DEFAULT_STATE;
	}

	@Override
	public final Kinematics getHistoryAt(int index, long time) {
		TargetHistory target = targetTracker.getTarget(index);
		if (target.currentState != null) {
			List samples = target.states.history.getView();
			// A negative result is read below as -(insertion point) - 1.
			int found = TimeSeries.searchTime(samples, time);
			if (found >= 0) {
				return (Kinematics) samples.get(found);
			}
			int size = samples.size();
			if (size == 0) {
				throw new IllegalStateException(BufferError.class.getSimpleName() + ": buf.size = 0");
			}
			if (size == 1) {
				Kinematics only = (Kinematics) samples.get(0);
				// A single sample is reused at the requested time with its heading, velocity and
				// position unchanged.
				return new Sample(time, only.getHeading(), only.getVelocity(), only.getPosition());
			}
			// interpolate between the two stored samples around the requested time
			int upper = -found - 1;
			// Past the last sample or before the first, the nearest two are used and fraction
			// leaves 0 to 1, extrapolating. Example: samples at 10 and 14 give fraction 0.5 for
			// time 12, and upper 1, lower 0, fraction 2.5 for time 20.
			if (upper == size) {
				upper--;
			}
			int lower;
			if (upper == 0) {
				lower = 0;
				upper = 1;
			} else {
				lower = upper - 1;
			}
			Kinematics before = (Kinematics) samples.get(lower);
			Kinematics after = (Kinematics) samples.get(upper);
			long startTime = before.getTime();
			double fraction = 1.0 * (time - startTime) / (after.getTime() - startTime);
			double base = before.getHeading();
			// Heading moves along the wrapped difference, and velocity is clamped to plus or minus
			// Rules.MAX_VELOCITY so extrapolated speeds stay in range.
			return new Sample(time, base + fraction * TrigApprox.wrapSymmetric(after.getHeading() - base),
					GeometryUtils.clamp(-Rules.MAX_VELOCITY, GeometryUtils.lerp(before.getVelocity(), after.getVelocity(), fraction), Rules.MAX_VELOCITY),
					GeometryUtils.interpolate(before.getPosition(), after.getPosition(), fraction));
		}
		return TargetingContext.DEFAULT_KINEMATICS;
	}

	@Override
	public final ListIterator getStateIterator(int index, long time) {
		TargetHistory target = targetTracker.getTarget(index);
		if (target.currentState != null) {
			return target.states.history.listIteratorFrom(time);
		}
		// A target with no current state yields an empty iterator rather than null.
		return Collections.emptyList().listIterator();
	}

	@Override
	public final RobotView getRobotState() {
		return engine;
	}

	@Override
	public final Battlefield getBattlefield() {
		return battlefield;
	}

	@Override
	public final boolean isFiring() {
		return robot.isFiring();
	}
}
