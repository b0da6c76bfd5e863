/*
 * Time series of alive-set snapshots taken from the supplier: time 0 clears it and adds an entry
 * stamped -1, each round start adds one stamped 0, and getEntryAt reads the entry for a given
 * time.
 */
package app.surf;

import java.util.function.Supplier;

import robocode.StatusEvent;

public final class WaveStore implements RobotEventAdapter {
	private final TimeSeries buffer = new ArrayTimeSeries(777);
	private final Supplier factory;

	public WaveStore(Supplier factory) {
		this.factory = factory;
	}

	@Override
	public final void onStatus(StatusEvent status) {
		if (status.getStatus().getTime() == 0L) {
			buffer.clear();
			addEntry(-1L);
		}
	}

	@Override
	public final void onRoundStarted() {
		addEntry(0L);
	}

	private void addEntry(long time) {
		buffer.add(new PositionEntry(time, (ReadOnlyIntSet) factory.get()));
	}

	public final PositionEntry getEntryAt(long time) {
		return (PositionEntry) buffer.get(time);
	}
}
