package app.surf;

import robocode.StatusEvent;

/** Radar: turns round while an alive enemy is unknown or the oldest scan is stale, else sweeps across the enemy scanned longest ago. */
public final class RadarController implements StateWriterListener, RobotEventAdapter {
    /** Turn past the enemy's bearing (radians), so that the beam crosses the enemy every turn. */
    private static final double OVERSHOOT = 0.1;
    /** Age of a scan (turns) beyond which the radar turns round again: one full turn of the radar at 45 degrees a turn. */
    private static final long STALE_TIME = 8;

    private final TargetingContext context;
    private double radarHeading;

    public RadarController(TargetingContext context) {
        this.context = context;
    }

    @Override
    public final void onStatus(StatusEvent event) {
        radarHeading = event.getStatus().getRadarHeadingRadians();
    }

    /**
     * Runs after onStatus each turn, because the turn is measured from the radar heading stored
     * there.
     */
    @Override
    public final void writeTo(MovementControl controller) {
        int known = 0;
        HistoryEntry oldest = null;
        for (HistoryEntry enemy : (Iterable<HistoryEntry>) context.getEnemies()) {
            known++;
            if (oldest == null || enemy.getTime() < oldest.getTime()) {
                oldest = enemy;
            }
        }
        // Spin when no enemy is known, when fewer enemies are known than are alive, or when the
        // oldest scan is more than 8 turns old.
        if (oldest == null || known < context.getOthers() || context.getTime() - oldest.getTime() > STALE_TIME) {
            controller.setRadarTurn(Double.POSITIVE_INFINITY);
            return;
        }
        // Bearing from where we will be next turn, not from where we are now.
        double bearing = GeometryUtils.directionAngle(context.getRobotState().getPredictedPosition(), oldest.getPosition());
        double turn = TrigApprox.wrapSymmetric(bearing - radarHeading);
        // Pushes past the bearing by OVERSHOOT in the turn's own direction, so the next sweep
        // crosses the enemy again.
        controller.setRadarTurn(turn + GeometryUtils.signOf(turn) * OVERSHOOT);
    }
}
