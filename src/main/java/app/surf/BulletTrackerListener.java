/*
 * Receives the waves a WaveQueue drops and keeps the tracker that created it.
 */
package app.surf;

final class BulletTrackerListener implements WaveSink {
    private BulletTracker owner;

    BulletTrackerListener(BulletTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object snapshot) {

    }
}
