/*
 * Tracks gun timing for each enemy and creates anticipated waves at the tick when an enemy's gun
 * should next be able to fire, before any shot is seen. On each status, onStatus checks every
 * living enemy. When its estimated fire time is no later than the next tick, it creates a wave
 * keyed by robot, time and last power, placed where the enemy is at that time, and keeps it as
 * that enemy's pendingWave. At turn end, onTurnEnd moves the origin of each active wave once state
 * data reaching its fire time exists. The wave queue reports waves to WaveStateListeners through
 * WaveTrackerForwarder.
 */
package app.surf;

import java.util.Collection;
import java.util.function.Function;
import java.util.function.IntFunction;

public final class AnticipatedWaveTracker extends AbstractSubjectHandler implements RoundAdapter, PaintListener, TimeEstimator, TrackingSource, AnticipatedWaveSource {
    /**
     * Per-robot EnemyGunState lookup built from EnemyGunState::new. It is public so fire detection
     * can read and reset the same entries that this tracker advances.
     */
    public final IntFunction states;
    private final TargetingContext context;
    /**
     * Supplies the last bullet power seen for each robot, used as the power of anticipated waves.
     */
    private final Factors powerModel;
    private final Collected waveSet;

    public AnticipatedWaveTracker(final EventRouter router, final TargetingContext context, final Factors model) {
        super(WaveStateListener.class);
        this.context = context;
        this.powerModel = model;
        IntFunction initializer = EnemyGunState::new;
        this.states = (IntFunction) router.post(IndexedCache.create(router, initializer));
        Function<Wave, WaveState> creator = wave -> new WaveState(wave);
        // Each Wave the queue creates is wrapped in a WaveState snapshot, and the queue's reports
        // go to WaveTrackerForwarder.
        this.waveSet = WaveQueue.create(router, context, new WaveTrackerForwarder(this), creator);
    }

    @Override
    public final long estimateTime(final int robotIndex) {
        // Uses the anchor fields, which only a detected shot sets, so anticipated waves advancing
        // lastTime do not shift this estimate.
        EnemyGunState state = (EnemyGunState) this.states.apply(robotIndex);
        return TimeCalc.updateTime(state.anchorTime, state.anchorPower, this.context.getGunCoolingRate());
    }

    @Override
    public final Iterable getWaves() {
        return this.waveSet.items();
    }

    @Override
    public final void onStatus() {
        for (HistoryEntry enemy : (Iterable<HistoryEntry>) this.context.getEnemies()) {
            // Enemies with no energy are skipped, so dead robots get no anticipated waves.
            if (enemy.getEnergy() <= 0.0) continue;
            EnemyGunState state = (EnemyGunState) this.states.apply(enemy.getIndex());
            long fireTime = nextFireTime(state);
            long nextTime = this.context.getTime() + 1L;
            // Only fires when the gun is due by the next tick. Example: if nextFireTime gives 52
            // at time 50, then nextTime is 51 and the enemy is skipped; at time 51, nextTime is 52
            // and a wave is created.
            if (fireTime > nextTime) continue;
            int robotIndex = state.robotIndex;
            FullState enemyState = this.context.getStateAt(robotIndex, nextTime);
            double power = this.powerModel.getLastPower(robotIndex);
            // Moving lastTime and lastPower to the assumed shot pushes nextFireTime one cooldown
            // ahead, so the same enemy does not get a new wave on every tick.
            state.lastTime = nextTime;
            state.lastPower = power;
            Kinematics kinematics = this.context.getHistoryAt(robotIndex, nextTime);
            WaveKey key = new WaveKey(robotIndex, nextTime, power);
            Predictor created = (Predictor) this.waveSet.createWave(key, kinematics.getPosition());
            // Kept so that a real shot detected later can deactivate this guessed wave.
            state.pendingWave = created;
            WaveState snapshot = (WaveState) created.snapshot();
            // Records the newest state time known when the wave is made; onTurnEnd compares it
            // with the fire time to decide whether the origin still needs placing.
            snapshot.lastHitTime = enemyState.getTime();
        }
    }

    @Override
    public final void onTurnEnd() {
        for (Predictor predictor : (Collection<Predictor>) this.waveSet.getWaves()) {
            if (!predictor.isActive()) continue;
            WaveState snapshot = (WaveState) predictor.snapshot();
            int index = predictor.getIndex();
            long time = predictor.getFireTime();
            // This wave's origin was already set from data at or after its fire time.
            if (snapshot.lastHitTime >= time) continue;
            FullState fullState = this.context.getStateAt(index, time);
            // The state history has not yet reached the fire time, so this wave is retried on a
            // later turn.
            if (fullState.getTime() < time) continue;
            snapshot.lastHitTime = fullState.getTime();
            Point position = this.context.getHistoryAt(index, time).getPosition();
            // The predictor and its snapshot both get the new origin so they stay in agreement.
            predictor.setPosition(position);
            snapshot.setOrigin(position);
        }
    }

    public final long nextFireTime(final EnemyGunState state) {
        return TimeCalc.updateTime(state.lastTime, state.lastPower, this.context.getGunCoolingRate());
    }

    /**
     * Draws nothing.
     */
    @Override
    public final void paint(final Canvas canvas) {
    }
}
