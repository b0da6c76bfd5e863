package app.surf;

import robocode.HitByBulletEvent;

/** Tallies the bullet damage we take and a per-wave value for the waves that hit us. */
public final class DamageTally implements RoundAdapter, WaveAdapter, RobotEventAdapter {

  /**
   * Summed across every hit and not reset anywhere in this class.
   */
  private double damageTaken = 0;
  private double waveTotal = 0;

  /** Adds the damage of a bullet that hit us. */
  @Override
  public final void onHitByBullet(final HitByBulletEvent e) {
    damageTaken += SurfMath.bulletDamage(e.getPower());
  }

  /** Called at the end of the last round. */
  @Override
  public final void onLastRoundFinish() {
    Double.valueOf(damageTaken);
    Double.valueOf(waveTotal);
  }

  /**
   * Adds the wave's value when we are hit.
   *
   * @param i the wave index
   * @param wave the wave that was hit
   * @param e the bullet hit event
   */
  @Override
  public final void onBulletHit(final int i, final MatchedWave wave, final HitByBulletEvent e) {
    // Sums the matched wave's own damage figure, kept apart from the damage computed from the
    // event's bullet power.
    waveTotal += wave.getDamage();
  }
}
