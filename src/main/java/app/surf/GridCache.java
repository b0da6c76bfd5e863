/*
 * Lazily builds one item per pair of integers through a factory and initializes each item before
 * handing it out. A two-level map holds one sub-map per first key, and each sub-map maps the
 * second key to its item. onRoundStart calls init again on every item cached so far, so items live
 * across rounds but are reset each round. Instances come only from create, which passes the new
 * cache to the router's post and returns the result.
 */
package app.surf;

import java.util.Collection;
import java.util.Iterator;
import java.util.function.Supplier;

public final class GridCache implements RoundAdapter, IntPairFunction {
    private final LazyIntFunction cache;

    @SuppressWarnings("unchecked")
    private GridCache(IntPairFunction factory) {
        cache = new LazyIntMap(10, (first) -> {
            LazyIntMap sub = new LazyIntMap(10, (second) -> {
                GridInitializable item = (GridInitializable) factory.apply(first, second);
                item.init();
                return item;
            });
            return sub;
        });
    }

    @SuppressWarnings("unchecked")
    public static GridCache create(EventRouter router, IntPairFunction factory) {
        return (GridCache) router.post(new GridCache(factory));
    }

    @SuppressWarnings("unchecked")
    public static GridCache create(EventRouter router, Supplier factory) {
        // Both keys are ignored, but each new pair still gets its own item from a fresh get call.
        return create(router, (IntPairFunction) (x, y) -> (GridInitializable) factory.get());
    }

    @Override
    public final void onRoundStart() {
        for (Iterator<LazyIntFunction> iterator = cache.values().iterator(); iterator.hasNext();) {
            LazyIntFunction sub = iterator.next();
            for (GridInitializable entry : (Collection<GridInitializable>) sub.values()) {
                entry.init();
            }
        }
    }

    @Override
    public final Object apply(int first, int second) {
        // Finds or creates the sub-map for the first key, then finds or creates the item for the
        // second key.
        return (GridInitializable) ((LazyIntFunction) cache.apply(first)).apply(second);
    }
}
