package app.surf;

/**
 * Foundational marker for countable collections of elements.
 * <p>
 * Provides a size contract {@link Container#size()} that is satisfied by more specialized collection interfaces.
 */
public interface Container extends Sized {

}
