package app.surf;

import java.util.ArrayList;
import java.util.List;

/** Surf candidates that are points, each reached by driving straight at it; the previous choice stays a candidate. */
public abstract class AbstractPointSource implements WaveSource {
    protected final TargetingContext context;
    protected final Aimer aimer;

    protected AbstractPointSource(final TargetingContext context) {
        this.context = context;
        aimer = new LinearAimer(context.getBattlefield());
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final Object newRoot() {
        return null;
    }

    /** The previous choice stays a candidate of the next search. */
    @Override
    public final Object forkState(final Object node) {
        return node;
    }

    /** A new candidate list, holding the previous choice at the first level. */
    protected static List newCandidates(final Object state, final int depth) {
        final List list = new ArrayList();
        if (depth == 0 && state != null) {
            list.add(state);
        }
        return list;
    }

    @Override
    public final MoveDelta applyAction(final Object node, final MotionState state) {
        return aimer.aim(state, (Point) node);
    }
}
