package app.surf;

public final class HitStats implements RoundAdapter, RobotEventAdapter {
    private final TargetingContext context;
    private final int[] bins;
    
    public HitStats(TargetingContext context) {
        this.context = context;
        bins = new int[context.getOthers() + 1];
    }

    @Override
    public final void onRoundFinish() { ++bins[context.getOthers()]; }

    @Override
    public final void onLastRoundFinish() { Logging.logger.info("{}", bins); }
}
