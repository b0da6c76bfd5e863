package app.surf;

import robocode.HitByBulletEvent;

/** Gets notified about wave events. */
public interface WaveListener extends BotListener {
  /**
   * Called when a wave ends.
   *
   * @param wave the ending wave
   */
  void onWaveEnd(MatchedWave wave);

  /**
   * Called on a tick of a wave.
   *
   * @param wave the active wave
   * @param tickTime a tick count
   * @param tickIndex the tick index
   */
  void onWaveTick(MatchedWave wave, int tickTime, long tickIndex);

  /**
   * Called when a bullet of a wave hits us.
   *
   * @param index the wave index
   * @param wave the wave that was hit
   * @param e the bullet hit event
   */
  void onBulletHit(int index, MatchedWave wave, HitByBulletEvent e);
}
