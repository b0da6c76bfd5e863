/*
 * Forwards each bullet this robot fires to every registered BulletFiredListener. Along with the
 * bullet it passes a wave key built from the current time and the bullet power, and the robot's
 * current position as the gun position.
 */
package app.surf;

import robocode.Bullet;

public final class BulletFiredDispatcher extends AbstractSubjectHandler implements BulletHandler {
    private final TargetingContext context;
    private final RobotView robotState;

    public BulletFiredDispatcher(TargetingContext context) {
        super(BulletFiredListener.class);
        this.context = context;
        this.robotState = context.getRobotState();
    }

    @Override
    public final void handleBullet(Bullet bullet) {
        WaveKey id = new WaveKey(
            0,
            context.getTime(),
            bullet.getPower()
        );

        Point position = robotState.getPosition();

        for (BulletFiredListener current : (Iterable<BulletFiredListener>) this.getListeners()) {
            current.onBulletFired(id, position, bullet);
        }
    }
}
