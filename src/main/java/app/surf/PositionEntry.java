package app.surf;

public final class PositionEntry implements TimeOrdered {
	private final long time;

	public final ReadOnlyIntSet position;

	public PositionEntry(long time, ReadOnlyIntSet position) {
		this.time = time;
		this.position = new LongBitSet(position);
	}

	@Override
	public final long getTime() {
		return time;
	}
}
