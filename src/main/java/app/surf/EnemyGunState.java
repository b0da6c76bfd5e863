package app.surf;

public final class EnemyGunState implements IndexedInitializable {
    final int robotIndex;
    public long anchorTime;
    public double anchorEnergy;
    public long lastTime;
    public double lastEnergy;
    public Predictor pendingWave;

    EnemyGunState(final int index) {
        this.robotIndex = index;
    }

    @Override
    public final void init() {
        this.anchorTime = -1L;
        this.anchorEnergy = 3.0;
        this.lastTime = -1L;
        this.lastEnergy = 3.0;
    }
}
