package app.surf;

/**
 * A state interface for best-value search.
 */
public interface SearchState {
    /**
     * Whether the search stops at this state.
     */
    boolean isTerminal();

    /**
     * The value of the search state.
     */
    double getValue();

    /**
     * The children states.
     */
    Iterable getChildren();
}
