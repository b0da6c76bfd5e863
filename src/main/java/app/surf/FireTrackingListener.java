/*
 * Handles matched energy events. onEnemyFired records the shot's power statistics, cancels any
 * anticipated wave that covers the shot, resets gun timing to the shot, and announces its identity
 * and origin to the fire listeners. onWaveHit tags a matched wave with an index and passes the
 * tick to the wave listeners.
 */
package app.surf;

final class FireTrackingListener implements EnergyMatchListener {
    private WaveModule owner;

    FireTrackingListener(final WaveModule module) {
        this.owner = module;
    }

    @Override
    public final void onEnemyFired(final int index, final long time, final double power) {
        FactorTable factors = owner.factors;
        FactorStats entry = (FactorStats) factors.stats.apply(index);
        entry.lastPower = power;
        // the smoothed value uses a different weight when rising than when falling
        entry.averagePower = power > entry.averagePower
                ? GeometryUtils.lerp(entry.averagePower, power, 0.8333333333333334)
                : GeometryUtils.lerp(entry.averagePower, power, 0.5);
        AnticipatedWaveTracker waves = owner.waveHits;
        EnemyGunState state = (EnemyGunState) waves.states.apply(index);
        // An anticipated fire time at or after the detected shot means the guessed wave is
        // deactivated and cleared, because a real wave for this shot is announced below.
        if (waves.nextFireTime(state) >= time) {
            Predictor pending = state.pendingWave;
            if (pending != null) {
                pending.deactivate();
                state.pendingWave = null;
            }
        }
        // Anchor and last fields are both set to the detected shot, so later estimates and
        // anticipated waves count their cooldown from it.
        state.anchorTime = time;
        state.anchorPower = power;
        state.lastTime = time;
        state.lastPower = power;
        FireSourceEvents fireEvents = owner.fire;
        Kinematics kinematics = fireEvents.robot.getHistoryAt(index, time);
        WaveKey identity = new WaveKey(index, time, power);
        Point origin = kinematics.getPosition();
        // The origin is the enemy's position in the history at the fire time. These listener calls
        // are not wrapped in a catch.
        for (EnemyFireListener listener : (Iterable<EnemyFireListener>) fireEvents.getListeners()) {
            listener.onEnemyFireSource(identity, origin);
        }
    }

    @Override
    public final void onWaveHit(final MatchedWave wave, final int index, final long time) {
        BulletHitTracker tracker = owner.bulletLog;
        ((BulletWave) wave).attachIndex(index);
        for (WaveListener listener : (Iterable<WaveListener>) tracker.getListeners()) {
            try {
                listener.onWaveTick(wave, index, time);
            } catch (Throwable throwable) {
                Logging.logger.log(throwable);
            }
        }
    }
}
