/*
 * Gives the round number, time and count of other robots.
 */
package app.surf;

public interface RoundInfo extends HasTime {
	int getRoundNum();

	@Override
	long getTime();

	int getOthers();
}
