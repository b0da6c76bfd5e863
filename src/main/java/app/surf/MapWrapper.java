/*
 * Fills a map lazily on lookup and exposes its entries through the map's live entry-set view.
 */
package app.surf;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/** {@link MapFactory} over a map, creating missing values with a function. */
public final class MapWrapper implements MapFactory {
    private final Map map;
    private final Function factory;

    public MapWrapper(Map map, Function factory) {
        this.map = map;
        this.factory = factory;
    }

    @Override
    public final Object apply(Object key) {
        // computeIfAbsent calls the factory only for a key with no value, stores the result and
        // returns the stored value; a null result stores nothing.
        return map.computeIfAbsent(key, factory);
    }

    @Override
    public final Set entries() {
        return map.entrySet();
    }
}
