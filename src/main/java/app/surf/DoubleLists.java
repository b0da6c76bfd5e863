package app.surf;

import java.util.StringJoiner;

/**
 * Helper functions for {@link DoubleList} and {@link DoubleCursor}.
 */
public final class DoubleLists {

    //region | fields and constants ------------------------------------------------------------------------------------
    /** Shared empty {@link DoubleList}. */
    public static final DoubleList EMPTY = new EmptyDoubleList();
    //endRegion | fields and constants -------------------------------------------------------------------------------

	
	//region | export --------------------------------------------------------------------------------------------------

	/**
	 * @return the values formatted as {@code [v1, v2, ...]}
	 */
	public static String format(final DoubleIterableBase collection) {
		final DoubleCursor cursor;
		// Opens one cursor and reuses it for the loop; an empty source gives "[]".
		if (!(cursor = collection.cursor()).hasNext()) {
			return "[]";
		}
		// Values 1 and 2.5 format as [1.0, 2.5].
		final var collectionBuilder = new StringJoiner(", ", "[", "]");
		while (cursor.hasNext()) {
			collectionBuilder.add(Double.toString(cursor.next()));
		}
		return collectionBuilder.toString();
	}
	//endRegion | export ----------------------------------------------------------------------------------------------

	/**
	 * Wraps {@code content} as a {@link DoubleList} without copying; changes to the array show through.
	 */
	public static DoubleList wrap(final double[] content) {
		// The array is kept, not copied; later writes to it show through.
		return new ArrayDoubleList(content);
	}
}
