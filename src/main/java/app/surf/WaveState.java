/*
 * Snapshot of an anticipated wave. lastHitTime, which is -1 until set, is the newest state time
 * used to place its origin.
 */
package app.surf;

public final class WaveState extends AbstractWave implements AnticipatedWave {
    long lastHitTime;

    WaveState(final Wave wave) {
        super(wave);
        this.lastHitTime = -1L;
    }

    @Override
    public final String toString() {
        return Wave.describe(this);
    }
}
