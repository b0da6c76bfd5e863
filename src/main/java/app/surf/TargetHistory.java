/*
 * One robot's state history: each added FullState is appended and becomes current, and the robot
 * counts as ready only while it has a current state and is enabled.
 */
package app.surf;

public final class TargetHistory implements HistoryEntry {
	public final int index;
	public final StateHistory states;
	public FullState currentState;
	public boolean enabled;

	TargetHistory(final int index) {
		states = new StateHistory();
		this.index = index;
		reset();
	}

	@Override
	public final int getIndex() {
		return index;
	}

	/**
	 * Also run at each round start, leaving no current state until the next add.
	 */
	final void reset() {
		states.history.clear();
		currentState = null;
		enabled = true;
	}

	final void addState(final FullState entry) {
		(states).addState(entry);
		currentState = entry;
	}

	@Override
	public final boolean isEnabled() {
		return enabled;
	}

	public final boolean isReady() {
		return currentState != null && enabled;
	}

	@Override
	public final String toString() {
		return "#" + index;
	}

	@Override
	public final FullState getState() {
		return currentState;
	}
}
