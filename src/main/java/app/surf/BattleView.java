/*
 * Read-only battle view that adds robot count, gun cooling rate, battlefield, per-index targets
 * and names, and round, state and motion lookups by time.
 */
package app.surf;

import java.util.ListIterator;

public interface BattleView extends ScanSource, RoundInfo {
	int getRobotCount();

	@Override
	int getOthers();

	double getGunCoolingRate();

	Battlefield getBattlefield();

	HistoryEntry getTarget(int index);

	String getName(int index);

	RoundSnapshot getRoundSnapshot();

	RoundSnapshot getRoundAt(long time);

	@Override
	FullState getCurrentState(int index);

	FullState getStateAt(int index, long time);

	Kinematics getHistoryAt(int index, long time);

	ListIterator getStateIterator(int index, long time);
}
