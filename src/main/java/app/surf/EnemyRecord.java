/*
 * Energy ledger for one enemy. expectedEnergy is what the enemy should have after the known
 * events, time and energy are the latest reading, and lastTime is the reading already compared.
 */
package app.surf;

final class EnemyRecord implements IndexedInitializable {
    final int robotIndex;
    long lastTime;
    double expectedEnergy;
    long time;
    double energy;

    EnemyRecord(final int index) {
        this.robotIndex = index;
    }

    @Override
    public final void init() {
        // Each reset starts at 100 energy with no reading (time -1).
        this.lastTime = -1L;
        this.expectedEnergy = 100.0;
        this.time = -1L;
        this.energy = 100.0;
    }

    final void update(final long timestamp, final double energy) {
        this.time = timestamp;
        this.energy = energy;
    }

    final void adjustExpectedEnergy(final double amount) {
        this.expectedEnergy += amount;
    }
}
