/*
 * A neighbor view with no entries. It shares one static EmptyCursor and returns the immutable
 * empty list, so adding to getItems throws.
 */
package app.surf;

import java.util.Collections;
import java.util.List;

final class EmptyNeighborView implements NeighborView {
    private static Cursor emptyCursor = new EmptyCursor();

    EmptyNeighborView() {
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final Cursor cursor() {
        return emptyCursor;
    }

    @Override
    public final List getItems() {
        return Collections.EMPTY_LIST;
    }
}
