/*
 * Lazily creates one item per integer index through a factory and initializes it before returning
 * it. onRoundStart calls init again on every item created so far, so the items live across rounds
 * but are reset at each round start. Instances come only from create, which passes them to the
 * router's post.
 */
package app.surf;

import java.util.Collection;
import java.util.function.IntFunction;
import java.util.function.Supplier;

public final class IndexedCache implements RoundAdapter, IntFunction {
    private final LazyIntFunction cache;

    private IndexedCache(IntFunction factory) {
        cache = new LazyIntMap(10, index -> {
            IndexedInitializable item = (IndexedInitializable) factory.apply(index);
            item.init();
            return item;
        });
    }

    @SuppressWarnings("unchecked")
    public static IndexedCache create(EventRouter router, IntFunction factory) {
        return (IndexedCache) router.post(new IndexedCache(factory));
    }

    @SuppressWarnings("unchecked")
    public static IndexedCache create(EventRouter router, Supplier factory) {
        // The index is ignored, but each new index still gets its own item from the supplier.
        return create(router, (IntFunction) index -> (IndexedInitializable) factory.get());
    }

    public final Collection values() { return cache.values(); }

    public final IndexedInitializable get(int index) {
        return (IndexedInitializable) cache.apply(index);
    }

    @Override
    public final void onRoundStart() {
        for (IndexedInitializable item : (Collection<IndexedInitializable>) values()) {
            item.init();
        }
    }

    @Override
    public final Object apply(int value) { return get(value); }
}
