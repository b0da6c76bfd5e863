/*
 * Builds a SpeedDelegate from its collaborators, posts it to the event router, and forwards
 * movement writes and painting to it.
 */
package app.surf;

public final class SpeedController implements StateWriterListener, PaintListener {
    private final SpeedDelegate delegate;

    public SpeedController(EventRouter eventRouter, TargetingContext context, Estimator estimator, WaveLookup waveLookup, StatsLookup statsLookup) {
        SpeedDelegate speedDelegate = new SpeedDelegate(eventRouter, context, estimator, waveLookup, statsLookup);
        // Calls go to the value post returns, not the local instance.
        delegate = eventRouter.post(speedDelegate);
    }

    @Override
    public final void writeTo(MovementControl movementControl) {
        delegate.writeTo(movementControl);
    }

    @Override
    public final void paint(Canvas canvas) {
        delegate.paint(canvas);
    }
}
