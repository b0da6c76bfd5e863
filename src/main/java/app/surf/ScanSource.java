/*
 * Supplies alive sets by time, targets ready for use and each index's current state.
 */
package app.surf;

import java.util.function.Predicate;

public interface ScanSource {
	ReadOnlyIntSet getAliveAt(final long time);

	Iterable getReadyTargets();

	FullState getCurrentState(int index);

	/**
	 * Ready targets whose index differs from the given one.
	 */
	default Iterable getOtherTargets(final int index) {
		return IterableUtils.filter(getReadyTargets(), (Predicate<HistoryEntry>)tracker -> tracker.getIndex() != index);
	}

}
