/*
 * Keeps the latest round snapshot and a time series of earlier ones; each status event builds a
 * RoundData that becomes current and is appended.
 */
package app.surf;

import robocode.RobotStatus;
import robocode.StatusEvent;

public final class RoundTracker implements RoundInfo, RobotEventAdapter {
	public final ArrayTimeSeries history = new ArrayTimeSeries(777);
	public RoundSnapshot current;

	public RoundTracker(int others) {
		current = new RoundData(-1, -1L, others);
	}

	@Override
	public final int getRoundNum() {
		return current.getRoundNum();
	}

	@Override
	public final long getTime() {
		return current.getTime();
	}

	@Override
	public final int getOthers() {
		return current.getOthers();
	}

	@Override
	public final void onStatus(StatusEvent event) {
		RobotStatus status = event.getStatus();
		RoundData entry = new RoundData(status.getRoundNum(), status.getTime(), status.getOthers());
		// A time of 0 starts a round, so the previous round's entries are cleared first.
		if (status.getTime() == 0L) {
			history.clear();
		}

		current = entry;
		history.add(entry);
	}
}
