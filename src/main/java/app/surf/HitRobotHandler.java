package app.surf;

import robocode.HitRobotEvent;

/**
 * Zeroes the movement once after this robot was at fault in a collision.
 */
public final class HitRobotHandler implements RoundAdapter, StateWriterListener, PaintListener,
        RobotEventAdapter {
    private final RobotView timeline;
    private final SurfTarget forwarder;
    
    private boolean hitRobot;
    
    public HitRobotHandler(final TargetingContext context, final SurfTarget forwarder) {
        timeline = context.getRobotState();
        this.forwarder = forwarder;
    }
    
    @Override
    public final void onRoundStart() {
        hitRobot = false;
    }
    
    @Override
    public final void writeTo(final MovementControl movementControl) {
        forwarder.register(movementControl);
        if (hitRobot) {
            hitRobot = false;
            movementControl.setAhead(0.0);
        }
    }
    
    @Override
    public final void paint(final Canvas r) {
        forwarder.paint(r);
    }
    
    @Override
    public final void onHitRobot(final HitRobotEvent event) {
        if (event.isMyFault()) {
            hitRobot = true;
            timeline.getTime();
        }
    }
}
