/*
 * Keeps one robot's FullStates in a time series, appended by addState.
 */
package app.surf;

public final class StateHistory {
	public final ArrayTimeSeries history = new ArrayTimeSeries(777);

	public final void addState(FullState entry) {
		history.add(entry);
	}
}
