/*
 * Snapshot of one round number, time and count of other robots behind getters; toString prints
 * them as [round:time others].
 */
package app.surf;

public final class RoundData implements RoundSnapshot {
	private int roundNum;
	private long time;
	private int others;

	public RoundData(int rn, long time, int others) {
		roundNum = rn;
		this.time = time;
		this.others = others;
	}

	@Override
	public final int getRoundNum() {
		return roundNum;
	}

	@Override
	public final long getTime() {
		return time;
	}

	@Override
	public final int getOthers() {
		return others;
	}

	@Override
	public final String toString() {
		return StringFormatter.format("[{}:{} {}]", roundNum, time, others);
	}
}
