/*
 * Wraps an energy change with a used flag that marks it as already explained; each getter
 * delegates to the wrapped change.
 */
package app.surf;

final class LoggedWave implements EnergyChange {
    private EnergyChange wave;
    /**
     * Set by EnergyChangeMatcher once the change is matched or read as fire; a used change is
     * skipped when it is the robot's newest change at turn end.
     */
    boolean used;

    LoggedWave(EnergyChange wave) {
        this.used = false;
        this.wave = wave;
    }

    @Override
    public final int getIndex() {
        return this.wave.getIndex();
    }

    @Override
    public final double getEnergyDelta() {
        return this.wave.getEnergyDelta();
    }

    @Override
    public final long getStartTime() {
        return this.wave.getStartTime();
    }

    @Override
    public final long getEndTime() {
        return this.wave.getEndTime();
    }

    @Override
    public final double getEnemyEnergy() {
        return this.wave.getEnemyEnergy();
    }

    @Override
    public final String toString() {
        return EnergyChange.class.getSimpleName()
                + "{"
                + StringFormatter.format("{} [{} {}]",
                    getEnergyDelta(),
                    getStartTime(),
                    getEndTime())
                + "}";
    }
}
