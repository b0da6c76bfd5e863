package app.surf;

public final class WaveHistory {
	public final ArrayTimeSeries history = new ArrayTimeSeries(777);

	public final void addWave(FullState entry) {
		history.add(entry);
	}
}
