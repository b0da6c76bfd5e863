/*
 * Wave sink for AnticipatedWaveTracker's queue: it hands each reported wave's WaveState snapshot
 * to every WaveStateListener, without catching listener exceptions.
 */
package app.surf;

final class WaveTrackerForwarder implements WaveSink {
    private AnticipatedWaveTracker tracker;

    WaveTrackerForwarder(final AnticipatedWaveTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void accept(final Object wave) {
        Predictor predictor = (Predictor) wave;
        AnticipatedWaveTracker tracker = this.tracker;
        WaveState snapshot = (WaveState) predictor.snapshot();
        for (WaveStateListener listener : (Iterable<WaveStateListener>) tracker.getListeners()) {
            listener.onWaveUpdate(snapshot);
        }
    }
}
