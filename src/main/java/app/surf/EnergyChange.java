/*
 * One enemy's energy change over a span of ticks; getEnergyDrop negates the delta, so a loss is
 * positive.
 */
package app.surf;

public interface EnergyChange extends Indexed {
    @Override
    int getIndex();

    double getEnergyDelta();

    default double getEnergyDrop() {
        return -getEnergyDelta();
    }

    long getStartTime();

    long getEndTime();

    double getEnemyEnergy();
}
