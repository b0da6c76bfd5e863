package app.surf;

public final class PositionEntry implements TimeOrdered {
	private final long time;

	public final IntSet2 position;

	public PositionEntry(long time, IntSet2 position) {
		this.time = time;
		this.position = new LongBitSet(position);
	}

	@Override
	public final long getTime() {
		return time;
	}
}
