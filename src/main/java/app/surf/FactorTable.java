/*
 * Serves each robot's last and average fire power from a per-robot FactorStats cache, combined
 * through GeometryUtils.min with the robot's current energy.
 */
package app.surf;

import java.util.function.IntFunction;

public final class FactorTable implements Factors {

    private final TargetingContext source;
    /**
     * Public so that other code can reach the FactorStats for a robot index through apply.
     */
    public final IntFunction stats;

    public FactorTable(EventRouter router, TargetingContext source) {
        this.source = source;

        stats = IndexedCache.create(router, FactorStats::new);
    }

    @Override
    public final double getLastPower(int robotIndex) {
        FactorStats stats = (FactorStats) this.stats.apply(robotIndex);
        return GeometryUtils.min(source.getTarget(robotIndex).getEnergy(), stats.lastPower);
    }

    @Override
    public final double getAveragePower(int robotIndex) {
        FactorStats stats = (FactorStats) this.stats.apply(robotIndex);
        return GeometryUtils.min(source.getTarget(robotIndex).getEnergy(), stats.averagePower);
    }
}
