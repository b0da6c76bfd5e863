package app.surf;

/**
 * Determines whether to use fallback surfs before each round.
 */
public final class ConditionalSurf implements RoundAdapter, SurfTarget {
    private final TargetingContext context;
    private final SurfTarget primary, fallback;
    
    /**
     * The current surf.
     */
    private SurfTarget current;
    
    public ConditionalSurf(final TargetingContext context, final SurfTarget primary,
            final SurfTarget fallback) {
        this.context = context;
        this.primary = primary;
        this.fallback = fallback;
    }
    
    /**
     * Determines whether to use fallback surfs at the beginning of each round.
     */
    @Override
    public final void onRoundStart() {
        select();
    }
    
    private void select() {
        if (context.isOneOnOne()) {
            if (primary == null) {
                current = fallback;
                return;
            }
        } else {
            if (fallback != null) {
                current = fallback;
                return;
            }
        }
        current = primary;
    }
    
    @Override
    public final void register(final MovementControl movementControl) {
        select();
        if (current != null) {
            current.register(movementControl);
        }
    }
    
    @Override
    public final void paint(final Canvas r) {
        if (current != null) {
            current.paint(r);
        }
    }
}
