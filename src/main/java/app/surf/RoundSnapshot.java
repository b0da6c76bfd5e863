/*
 * Round information that can also be ordered by time.
 */
package app.surf;

public interface RoundSnapshot extends RoundInfo, TimeOrdered {
	@Override
	int getRoundNum();

	@Override
	long getTime();

	@Override
	int getOthers();
}
