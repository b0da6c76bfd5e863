/*
 * Builds 1-v-1 candidate points by simulating an orbit around the nearest enemy, or around the
 * field centre when none is known, once in each direction.
 */
package app.surf;

import java.util.List;

/** The 1-v-1 surf candidates: points reached by orbiting the nearest enemy both ways, and the stopping position. */
public final class TargetPointSource extends AbstractPointSource {
    private final AimerBase orbit;

    public TargetPointSource(final TargetingContext context) {
        super(context);
        orbit = new OrbitalAiming(aimer, context.getBattlefield());
    }

    @Override
    public final Iterable generateCandidates(final Kinematics me, final Object state, final int depth) {
        final List list = newCandidates(state, depth);
        final HistoryEntry nearest = TargetSelector.nearest(me.getPosition(), context.getEnemies());
        final Point center = nearest == null ? context.getBattlefield().getCenter() : nearest.getPosition();
        // direction takes -1 then +1, one orbit each way.
        for (int direction = -1; direction <= 1; direction += 2) {
            final TimedAdvancingState state2 = new TimedAdvancingState(me);
            // Each orbit runs 32 ticks from the robot's own state and samples at ticks 8, 16, 24
            // and 32. That gives eight orbit points, plus the stopping position and any previous
            // choice.
            for (int t = 1; t <= 32; ++t) {
                state2.advance(orbit.aim(state2, center, direction));
                if (t % 8 == 0) {
                    // A new point for each sample, as state2 keeps advancing.
                    list.add(new MutablePointImpl(state2.getPosition()));
                }
            }
        }
        list.add(MotionPhysics.stoppingPosition(me));
        return list;
    }
}
