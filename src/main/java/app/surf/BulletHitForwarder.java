/*
 * Wave sink for BulletHitTracker's queue: it hands each reported wave's BulletWave snapshot to
 * every WaveListener through onWaveEnd.
 */
package app.surf;

final class BulletHitForwarder implements WaveSink {
    private BulletHitTracker tracker;

    BulletHitForwarder(final BulletHitTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void accept(final Object wave) {
        Predictor predictor = (Predictor) wave;
        BulletHitTracker tracker = this.tracker;
        BulletWave snapshot = (BulletWave) predictor.snapshot();
        // Unlike notifyBulletHit, this loop does not catch listener exceptions.
        for (WaveListener listener : (Iterable<WaveListener>) tracker.getListeners()) {
            listener.onWaveEnd(snapshot);
        }
    }
}
