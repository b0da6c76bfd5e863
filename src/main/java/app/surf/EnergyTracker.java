package app.surf;

import robocode.Bullet;
import robocode.BulletHitEvent;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;

/**
 * Tracks our robot's expected energy turn by turn.
 *
 * <p>Known energy changes (fired bullets, collisions, bullet hits) are applied to the expected
 * value. At the end of the turn the unexplained drop is compared against 0.1 to update the firing
 * flag.
 */
public final class EnergyTracker
    implements BulletHandler, RoundAdapter, WallHitListener, Gated, RobotEventAdapter {

  private final RobotView robot; // For reading our current energy
  /**
   * Re-synced to the actual energy at every turn end, so errors never carry over into the next
   * turn.
   */
  private double expectedEnergy; // Where we think our energy is
  /**
   * The cost is applied on the next onStatus, not at the moment the bullet is fired.
   */
  private double pendingPower = 0; // Power of the bullet we just fired
  private boolean firing;

  public EnergyTracker(final RobotView robot) {
    this.robot = robot;
  }

  /** Returns whether the robot is currently firing. */
  @Override
  public final boolean isFiring() {
    return firing;
  }

  /**
   * Called at the start of each round to initialize energy tracking.
   *
   * <p>We set our expectation to our current energy level.
   */
  @Override
  public final void onRoundStart() {
    expectedEnergy = robot.getEnergy();
    pendingPower = 0;
    firing = false;
  }

  /**
   * Called at the start of each turn to adjust energy expectation.
   *
   * <p>Subtracts the energy cost of any shot we fired last turn.
   */
  @Override
  public final void onStatus() {
    // Applied one turn after handleBullet recorded it, then cleared so the shot is subtracted only
    // once.
    expectedEnergy = expectedEnergy - pendingPower;
    pendingPower = 0;
  }

  /**
   * Adjusts energy expectation when we hit a wall.
   *
   * @param damage the damage taken from hitting the wall
   */
  @Override
  public final void onWallHit(final double damage) {
    expectedEnergy = expectedEnergy - damage;
  }

  /**
   * Handles bullet fired events by recording the fired power.
   *
   * @param bullet the bullet we fired
   */
  @Override
  public final void handleBullet(final Bullet bullet) {
    pendingPower = bullet.getPower();
  }

  /** Subtracts robot collision damage (0.6 energy). */
  @Override
  public final void onHitRobot(final HitRobotEvent e) {
    // A fixed 0.6 is subtracted per robot collision.
    expectedEnergy = expectedEnergy - 0.6;
  }

  /**
   * Subtracts the damage of a bullet that hit us.
   *
   * @param e the bullet hit event
   */
  @Override
  public final void onHitByBullet(final HitByBulletEvent e) {
    expectedEnergy = expectedEnergy - SurfMath.bulletDamage(e.getPower());
  }

  /**
   * Adjusts energy expectation when our bullet hits an enemy.
   *
   * @param e the bullet hit event
   */
  @Override
  public final void onBulletHit(final BulletHitEvent e) {
    // our bullet hit enemy robot whatsoever
    expectedEnergy = expectedEnergy + e.getBullet().getPower() * 3;
  }

  /**
   * Updates the firing status from the unexplained energy drop of this turn.
   *
   * <p>The flag is set if the drop is between 0.09 and 0.11 and cleared if there is no drop.
   */
  @Override
  public final void onTurnEnd() {
    // expected energy never goes below zero
    if (expectedEnergy < 0) {
      // Expected losses beyond our remaining energy would otherwise read as an unexplained gain.
      expectedEnergy = 0;
    }

    // Positive when we lost more than expected. For example, expected 50.0 and actual 49.9 give a
    // drop of 0.1, which sets firing.
    final double myDrop = -(robot.getEnergy() - expectedEnergy);

    final boolean newFiring;
    // Only a drop of about 0.1 sets the flag. A drop equal to zero clears it, and anything else
    // keeps the old value.
    if (0.09 < myDrop && myDrop < 0.11) {
      newFiring = true;
    } else if (GeometryUtils.almostEqual(myDrop, 0)) {
      newFiring = false;
    } else {
      Logging.logger.warn("{} unexpected my drop={}", robot.getTime(), myDrop);
      newFiring = firing; // will preserve old firing state
    }

    if (firing ^ newFiring) {
      if (newFiring) {
        robot.getTime();
      } else {
        robot.getTime();
      }
      firing = newFiring;
    }
    // Reset to the actual energy so the next turn only counts that turn's changes.
    expectedEnergy = robot.getEnergy();
  }
}
