/*
 * Walks a flat double buffer as consecutive x, y, z triples, starting at an offset and stepping
 * three slots per advance.
 */
package app.surf;

final class PointCursor implements PointIterator {
	private RecordWriter source;
	private int start;
	private int index;
	private final int end;
	private final double[] values;

	PointCursor(RecordWriter source, int start) {
		this.source = source;
		this.start = start;
		index = this.start;
		values = source.buffer.data;
		// The end is read once, so values appended later are not visited.
		end = source.buffer.size;
	}

	@Override
	public final boolean hasNext() {
		return index < end;
	}

	@Override
	public final double getX() {
		return values[index];
	}

	@Override
	public final double getY() {
		return values[index+1];
	}

	@Override
	public final double getZ() {
		return values[index+2];
	}

	@Override
	public final void advance() {
		index += 3;
	}
}
