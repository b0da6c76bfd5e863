/*
 * Gives double collections a bracketed, comma-separated toString through DoubleLists.format.
 */
package app.surf;

public abstract class AbstractDoubleList implements DoubleCollection {
    @Override public String toString() {
        return DoubleLists.format(this);
    }
}
