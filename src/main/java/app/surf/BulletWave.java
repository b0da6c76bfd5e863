package app.surf;

import robocode.Bullet;

/** A wave that stays active until it is matched to a bullet or an index. */
public final class BulletWave extends AbstractWave implements MatchedWave {

  /**
   * Stays active until the first attach call. Either attach ends it, and a later attach overwrites
   * its own field without reactivating the wave.
   */
  private boolean pending = true; // first indicate pending, then bullet or index
  private Bullet bullet = null;
  /**
   * Stays -1 until attachIndex is called.
   */
  private int hitIndex = -1;

  BulletWave(final Wave wave) {
    super(wave);
  }

  @Override
  public final boolean isActive() {
    return pending;
  }

  public final void attachBullet(final Bullet hitBullet) {
    this.bullet = hitBullet;
    pending = false;
  }

  public final void attachIndex(final int index) {
    this.hitIndex = index;
    pending = false;
  }

  @Override
  public final String toString() {
    return Wave.describe(this);
  }
}
