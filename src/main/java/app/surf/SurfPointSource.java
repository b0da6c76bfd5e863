package app.surf;

import java.util.ArrayList;
import java.util.List;

/** The melee surf candidates: points around the robot kept inside the field, away from enemies. */
public final class SurfPointSource implements WaveSource {
    private final TargetingContext context;
    private final Aimer aimer;

    public SurfPointSource(final TargetingContext context) {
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

    @Override
    public final Iterable generateCandidates(final Kinematics me, final Object state, final int depth) {
        final Battlefield field = context.getBattlefield();
        final Iterable enemies = context.getWaves();
        final Point position = me.getPosition();
        final List list = new ArrayList();
        if (depth == 0 && state != null) {
            list.add(state);
        }
        for (int i = 0; i < 8; ++i) {
            final MutablePointImpl p = GeometryUtils.translatedPoint(position, i * Math.PI / 4, 140.0);
            Trajectories.isDangerous(p, field);
            // not within 100 of an enemy
            if (TargetSelector.minDistance(p, enemies) > 10000.0) {
                list.add(p);
            }
        }
        list.addAll(Trajectories.getSafePoints(position, field));
        final MutablePointImpl away = Trajectories.findBestAim(position, field, enemies);
        Trajectories.isDangerous(away, field);
        list.add(away);
        list.add(MotionPhysics.stoppingPosition(me));
        return list;
    }

    @Override
    public final MoveDelta applyAction(final Object node, final MotionState state) {
        return aimer.aim(state, (Point) node);
    }
}
