package app.surf;

import java.util.Collection;
import java.util.function.IntFunction;

/**
 * Memoizes a function keyed by int. Iterator key/value provided by internal {@link
 * IntKeyedMap}.
 */
public final class LazyIntMap implements LazyIntFunction {

    // Backed by an ArrayIntMap with the given initial capacity
	public LazyIntMap(final int keying, final IntFunction lambda) {
		// keying is the ArrayIntMap initial capacity; zero is rejected there.
		this(new ArrayIntMap(keying), lambda);
	}

    // private-only ctor for reuse of generalizable functionality
	private LazyIntMap(final IntKeyedMap map,
						final IntFunction lambda) {
		calculator = lambda;
		cache = map;
	}
    
    // Cache storage (raw).
    private final IntKeyedMap cache;
	// For on-demand looked up missing value
	private final IntFunction calculator;
	
	@Override public int size() {
		return cache.size();
	}

	@Override public Object apply(final int id) {
		Object configuration;
		// Null means not yet cached, so a null result is recomputed on every lookup.
		if ((configuration = cache.get(id)) == null) {
			// compute on first lookup
			configuration = calculator.apply(id);
			// Caches the result, so later lookups for id skip the function.
			cache.put(id, configuration);
		}
		return configuration;
	}

	@Override public Collection values() {
		return cache.values();
	}
}
