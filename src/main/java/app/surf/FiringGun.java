/*
 * Fires a scheduled shot at the end of a turn and tells every registered BulletHandler about the
 * resulting bullet. setFirePower records a power and targets the following tick. onAfterTurnEnded
 * fires only when that tick arrives with a cold gun that is not still turning.
 */
package app.surf;

import robocode.Bullet;
import robocode.StatusEvent;

public final class FiringGun extends AbstractSubjectHandler implements GunControl, RobotEventAdapter {
    private final RobotControl robot;
    private long fireTime;
    private double firePower;
    private boolean readyToFire = true;

    public FiringGun(RobotControl robot) {
        super(BulletHandler.class);
        this.robot = robot;
    }

    @Override
    public final void onStatusUpdate(StatusEvent event) {
        if (event.getTime() == 0L) {
            // Tick 0 marks a new round; clearing the scheduled tick stops a value from the
            // previous round from matching the restarted clock.
            fireTime = -1L;
        }
    }

    @Override
    public final void onAfterTurnEnded() {
        Bullet bullet;
        // All five conditions must hold, and setFire comes last, so it runs only when the gun is
        // cold, the tick is the scheduled one, the gun is settled and the power passes canFire.
        if (robot.getGunHeat() == 0.0 && fireTime == robot.getTime() && robot.getGunTurnRemaining() == 0.0 && canFire(firePower) && (bullet = robot.setFire(firePower)) != null) {
            for (BulletHandler handler : (Iterable<BulletHandler>) getListeners()) {
                handler.handleBullet(bullet);
            }
        }
        readyToFire = true;
    }

    @Override
    public final boolean canFire(double power) {
        if (readyToFire) {
            // Keeps more than 0.02 energy in reserve: with 3.0 energy, power 3.0 leaves 0 and is
            // refused, while power 2.9 leaves 0.1 and is allowed.
            if (robot.getEnergy() - power > 0.02) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final void setFirePower(double power) {
        fireTime = robot.getTime() + 1L;
        firePower = power;
    }
}
