/*
 * Gun timing for one enemy: the anchor fields hold the last detected shot, the last fields hold
 * the latest shot assumed for an anticipated wave, and pendingWave holds that wave.
 */
package app.surf;

public final class EnemyGunState implements IndexedInitializable {
    final int robotIndex;
    public long anchorTime;
    public double anchorPower;
    public long lastTime;
    public double lastPower;
    public Predictor pendingWave;

    EnemyGunState(final int index) {
        this.robotIndex = index;
    }

    @Override
    public final void init() {
        // Reset to time -1 and power 3.0, meaning no shot has been seen yet.
        this.anchorTime = -1L;
        this.anchorPower = 3.0;
        this.lastTime = -1L;
        this.lastPower = 3.0;
    }
}
