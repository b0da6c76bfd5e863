package app.surf;

import java.util.Collection;
import java.util.function.IntFunction;

/**
 * Function from int to Object with cached result.
 */
public interface LazyIntFunction extends Sized, IntFunction {

	// returns the cached value, computing it if absent
	@Override Object apply(final int id);

	// the cached values
	Collection values();
}
