package app.surf;

import java.util.Iterator;

/**
 * An iterator over search states whose next() returns nextNode().
 */
public interface NodeCursor extends Iterator {
    SearchState nextNode();

    @Override
    default Object next() {
        return nextNode();
    }
}
