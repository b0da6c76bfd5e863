/*
 * Per-robot log of energy changes in a bounded queue, plus the newest change this turn and the
 * robot's death state. init empties the queue and sets deathTime to -1, which means no death has
 * been seen.
 */
package app.surf;

final class EnergyChangeLog implements IndexedInitializable {
    final BoundedDeque queue = new ArrayBoundedDeque(555);
    final int botId;
    LoggedWave lastWave;
    long deathTime;
    boolean dead;

    EnergyChangeLog(int id) {
        this.botId = id;
    }

    @Override
    public final void init() {
        this.queue.clear();
        this.deathTime = -1L;
        this.dead = false;
    }
}
