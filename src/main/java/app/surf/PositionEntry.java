/*
 * Time-stamped set of alive robot indices, stored as a new LongBitSet built from the given set.
 */
package app.surf;

public final class PositionEntry implements TimeOrdered {
	private final long time;

	public final ReadOnlyIntSet alive;

	public PositionEntry(long time, ReadOnlyIntSet alive) {
		this.time = time;
		this.alive = new LongBitSet(alive);
	}

	@Override
	public final long getTime() {
		return time;
	}
}
