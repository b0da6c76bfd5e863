package app.surf;

public final class WaveState extends AbstractWave implements WaveSnapshot3 {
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
