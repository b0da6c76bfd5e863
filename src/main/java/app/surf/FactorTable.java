package app.surf;

import java.util.function.IntFunction;

public final class FactorTable implements Factors {

    private final TargetingContext source;
    public final IntFunction stats;

    public FactorTable(EventRouter router, TargetingContext source) {
        this.source = source;

        stats = IndexedCache.create(router, FactorStats::new);
    }

    @Override
    public final double getLeft(int indexdx) {
        FactorStats stats = (FactorStats) this.stats.apply(indexdx);
        return GeometryUtils.min(source.getTarget(indexdx).getEnergy(), stats.left);
    }

    @Override
    public final double getRight(int indexdx) {
        FactorStats stats = (FactorStats) this.stats.apply(indexdx);
        return GeometryUtils.min(source.getTarget(indexdx).getEnergy(), stats.right);
    }
}
