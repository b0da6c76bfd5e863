package app.surf;

import java.util.ArrayList;
import java.util.List;

/** The 1-v-1 surf candidates: points reached by orbiting the nearest enemy both ways, and the stopping position. */
public final class TargetPointSource implements WaveSource {
    private final TargetingContext context;
    private final Aimer aimer;
    private final AimerBase orbit;

    public TargetPointSource(final TargetingContext context) {
        this.context = context;
        aimer = new LinearAimer(context.getBattlefield());
        orbit = new OrbitalAiming(aimer, context.getBattlefield());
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

    @Override
    public final Iterable generateCandidates(final Kinematics me, final Object state, final int depth) {
        final List list = new ArrayList();
        if (depth == 0 && state != null) {
            list.add(state);
        }
        final HistoryEntry nearest = TargetSelector.nearest(me.getPosition(), context.getWaves());
        final Point center = nearest == null ? context.getBattlefield().getCenter() : nearest.getPosition();
        for (int direction = -1; direction <= 1; direction += 2) {
            final TimedAdvancingState state2 = new TimedAdvancingState(me);
            for (int t = 1; t <= 32; ++t) {
                state2.advance(orbit.aim(state2, center, direction));
                if (t % 8 == 0) {
                    list.add(new MutablePointImpl(state2.getPosition()));
                }
            }
        }
        list.add(MotionPhysics.stoppingPosition(me));
        return list;
    }

    @Override
    public final MoveDelta applyAction(final Object node, final MotionState state) {
        return aimer.aim(state, (Point) node);
    }
}
