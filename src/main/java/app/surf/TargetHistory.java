package app.surf;

public final class TargetHistory implements HistoryEntry {
	public final int index;
	public final WaveHistory waves;
	public FullState currentWave;
	public boolean enabled;

	TargetHistory(final int index) {
		waves = new WaveHistory();
		this.index = index;
		reset();
	}

	@Override
	public final int getIndex() {
		return index;
	}

	final void reset() {
		waves.history.clear();
		currentWave = null;
		enabled = true;
	}

	final void addWave(final FullState entry) {
		(waves).addWave(entry);
		currentWave = entry;
	}

	@Override
	public final boolean isEnabled() {
		return enabled;
	}

	public final boolean isReady() {
		return currentWave != null && enabled;
	}

	@Override
	public final String toString() {
		return "#" + index;
	}

	@Override
	public final FullState getWave() {
		return currentWave;
	}
}
