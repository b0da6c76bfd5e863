package app.surf;

/** Function from two ints to a value. */
public interface IntPairFunction<T> {

    /**
     * Applies this function to the given arguments.
     * @param a first argument
     * @param b second argument
     * @return the function result
     */
    T apply(int a, int b);
}
