package app.surf;

/** Something with a number of elements. */
public interface Sized {

    /** @return the number of elements. */
    int size();

    /** @return true when {@link #size()} is 0. */
    default boolean isEmpty() {
        return size() == 0;
    }
}
