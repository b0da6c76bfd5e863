/*
 * Gives int collections a list-style toString built from one pass of their cursor, such as "[1, 2,
 * 3]".
 */
package app.surf;

import java.util.StringJoiner;

public abstract class AbstractIntCollection implements IntCollection {
    @Override
    public String toString() {
        final IntCursor iter;
        // An empty collection returns "[]" at once.
        if (!(iter = iterator()).hasNext()) {
            return "[]";
        }

        final var buf = new StringJoiner(", ", "[", "]");
        do {
            buf.add(Integer.toString(iter.next()));
        } while (iter.hasNext());
        return buf.toString();
    }
}
