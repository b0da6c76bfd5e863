/*
 * A WaveListener with empty default handlers, so implementers override only the wave events they
 * need.
 */
package app.surf;

import robocode.HitByBulletEvent;

public interface WaveAdapter extends WaveListener {
    @Override
    default void onBulletHit(final int enemyIndex, final MatchedWave wave, final HitByBulletEvent event) {
    }

    @Override
    default void onWaveTick(final MatchedWave wave, final int hitCount, final long currentTime) {
    }

    @Override
    default void onWaveEnd(final MatchedWave wave) {
    }
}
