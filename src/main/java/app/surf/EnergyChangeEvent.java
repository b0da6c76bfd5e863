/*
 * Holds one energy change; its fields are set only in the constructor. As WaveGenerator fills it,
 * delta is the reading minus the expected energy, and startTime is the tick of the previous
 * compared reading.
 */
package app.surf;

public final class EnergyChangeEvent implements EnergyChange {
    private int robotIndex;
    private double energyDelta;
    private long startTime;
    private long endTime;
    private double enemyEnergy;

    /**
     * endTime is one tick before the new reading, and energy is the enemy's energy at that
     * reading. Example: readings at ticks 40 and 45 give startTime 40 and endTime 44.
     */
    EnergyChangeEvent(final int index, final double energyDelta, final long startTime, final long endTime, final double energy) {
        this.robotIndex = index;
        this.energyDelta = energyDelta;
        this.startTime = startTime;
        this.endTime = endTime;
        this.enemyEnergy = energy;
    }

    @Override
    public final int getIndex() {
        return this.robotIndex;
    }

    @Override
    public final double getEnergyDelta() {
        return this.energyDelta;
    }

    @Override
    public final long getStartTime() {
        return this.startTime;
    }

    @Override
    public final long getEndTime() {
        return this.endTime;
    }

    @Override
    public final double getEnemyEnergy() {
        return this.enemyEnergy;
    }

    @Override
    public final String toString() {
        // Formatting is left to ObjectFormatter.
        return ObjectFormatter.describe(this);
    }
}
