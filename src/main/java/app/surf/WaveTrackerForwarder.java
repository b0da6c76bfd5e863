package app.surf;

final class WaveTrackerForwarder implements WaveSink {
    private WaveTracker3 tracker;

    WaveTrackerForwarder(final WaveTracker3 tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void accept(final Object wave) {
        Predictor predictor = (Predictor) wave;
        WaveTracker3 tracker = this.tracker;
        WaveState snapshot = (WaveState) predictor.snapshot();
        for (WaveStateListener listener : (Iterable<WaveStateListener>) tracker.getHandlers()) {
            listener.onWaveUpdate(snapshot);
        }
    }
}
