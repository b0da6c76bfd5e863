/*
 * Builds the melee points to drive at: the previous choice at the first level, eight points around
 * the robot clear of enemies, the field's safe points, an anti-gravity point and the stopping
 * position.
 */
package app.surf;

import java.util.List;

/** The melee surf candidates: points around the robot kept inside the field, away from enemies. */
public final class SurfPointSource extends AbstractPointSource {
    public SurfPointSource(final TargetingContext context) {
        super(context);
    }

    @Override
    public final Iterable generateCandidates(final Kinematics me, final Object state, final int depth) {
        final Battlefield field = context.getBattlefield();
        final Iterable enemies = context.getEnemies();
        final Point position = me.getPosition();
        final List list = newCandidates(state, depth);
        // Eight headings 45 degrees apart, each 140 away; for example i = 2 points at pi/2.
        for (int i = 0; i < 8; ++i) {
            final MutablePointImpl p = GeometryUtils.translatedPoint(position, i * Math.PI / 4, 140.0);
            // Clamped before the enemy test, so the point tested is the one kept.
            Trajectories.keepInField(p, field);
            // not within 100 of an enemy
            if (TargetSelector.minSquaredDistance(p, enemies) > 10000.0) {
                list.add(p);
            }
        }
        list.addAll(Trajectories.getSafePoints(position, field));
        final MutablePointImpl away = Trajectories.antiGravityPoint(position, field, enemies);
        Trajectories.keepInField(away, field);
        // The anti-gravity and stopping points are added with no enemy-distance test.
        list.add(away);
        list.add(MotionPhysics.stoppingPosition(me));
        return list;
    }
}
