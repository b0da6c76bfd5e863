/*
 * A sized view of weighted neighbor results, read through a cursor or as a list of items.
 */
package app.surf;

import java.util.List;

public interface NeighborView extends Sized {
    @Override
    int size();

    Cursor cursor();

    List getItems();
}
