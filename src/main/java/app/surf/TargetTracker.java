/*
 * Holds a history per robot index in a LazyIntMap built with TargetHistory::new, index 0 being our
 * own robot. Status events append our own sample, and scan events place the scanned robot relative
 * to our latest sample; at time 0 every history resets and the alive set is resized to its
 * capacity. A WaveStore posted to the router keeps alive-set snapshots so getAliveAt can answer by
 * time.
 */
package app.surf;

import java.util.Collection;
import java.util.function.Predicate;

import robocode.RobotStatus;
import robocode.ScannedRobotEvent;
import robocode.StatusEvent;

public final class TargetTracker implements ScanSource, UnitEventAdapter, RobotEventAdapter {
	public final LazyIntFunction targets;
	private final TargetHistory rootTarget;
	private final WaveStore waveStore;
	public final LongBitSet alive;

	public TargetTracker(EventRouter dispatcher, final int robotCount) {
		targets = new LazyIntMap(robotCount, TargetHistory::new);
		// Fetched up front so status and scan handlers reach our own history directly.
		rootTarget = (TargetHistory) targets.apply(0);
		waveStore = dispatcher.post(new WaveStore(this::getAlive));
		alive = LongBitSet.create(robotCount, false);
	}

	public final TargetHistory getTarget(final int index) {
		return (TargetHistory) targets.apply(index);
	}

	public final ReadOnlyIntSet getAlive() {
		return alive;
	}

	@Override
	public final ReadOnlyIntSet getAliveAt(long time) {
		return waveStore.getEntryAt(time).alive;
	}

	@Override
	public final Iterable getReadyTargets() {
		return IterableUtils.filter(targets.values(), (Predicate<TargetHistory>)target -> target.isReady());
	}

	public final Iterable getActiveTargets() {
		// Same as the ready targets but without index 0, our own robot.
		return IterableUtils.filter(targets.values(), (Predicate<TargetHistory>)tracker -> {
			return tracker.index > 0 && tracker.isReady();
		});
	}

	@Override
	public final FullState getCurrentState(int index) {
		final FullState wave = getTarget(index).currentState;
		if (wave == null) return TargetingContext.DEFAULT_STATE;
		return wave;
	}

	@Override
	public final void onStatus(StatusEvent event) {
		RobotStatus status = event.getStatus();
		if (status.getTime() == 0L) {
			alive.setSize(alive.capacity);
			for (TargetHistory value : (Collection<TargetHistory>) targets.values()) {
				(value).reset();
			}
		}

		RobotSample newbie = new RobotSample(0, status.getTime(), status.getEnergy(),
				status.getHeadingRadians(), status.getVelocity(), new MutablePointImpl(status.getX(), status.getY()));
		rootTarget.addState(newbie);
	}

	@Override
	public final void onScanned(int index, ScannedRobotEvent event) {
		TargetHistory target = getTarget(index);

		// Needs our latest sample, so a status event must come before the first scan; the scanned
		// robot is placed at the event distance along our heading plus its bearing.
		MotionState current = rootTarget.currentState;
		Point prevPos = current.getPosition();
		MutablePointImpl position = new MutablePointImpl();
		position.setHeadingFrom(prevPos, event.getBearingRadians() + current.getHeading(), event.getDistance());

		target.addState(new RobotSample(index, event.getTime(), event.getEnergy(),
				event.getHeadingRadians(), event.getVelocity(), position));
	}
}
