package app.surf;

/** Function from two ints to a value. */
public interface IntPairFunction {

    /**
     * Applies this function to the given arguments.
     * @param a first argument
     * @param b second argument
     * @return the function result
     */
    Object apply(int a, int b);
}
