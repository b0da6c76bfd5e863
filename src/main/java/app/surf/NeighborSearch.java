/*
 * Stores items under keys and returns cursors of weighted results for a query; nearest takes the
 * first entries of that cursor.
 */
package app.surf;

public interface NeighborSearch extends Sized {
    @Override
    int size();

    void add(Object key, Object item);

    Cursor cursorFor(Object query);

    default NeighborView nearest(final Object query, final int limit) {
        // Capping by size lets the collector be sized in advance. Example: limit 10 with 4 stored
        // items gives at most 4 entries, in cursor order; limit 0 gives an empty view.
        int cappedLimit = Math.min(limit, size());
        NeighborCollector neighbors = new NeighborCollector(cappedLimit);
        Cursor cursor = cursorFor(query);
        for (int index = 0; cursor.hasNext() && index < cappedLimit; index++) {
            neighbors.add(cursor.value(), cursor.numericValue());
            cursor.advance();
        }
        return neighbors.build();
    }
}
