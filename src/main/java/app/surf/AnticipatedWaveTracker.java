package app.surf;

import java.util.Collection;
import java.util.function.Function;
import java.util.function.IntFunction;

public final class AnticipatedWaveTracker extends AbstractSubjectHandler implements RoundAdapter, PaintListener, TimeEstimator, TrackingSource, AnticipatedWaveSource {
    public final IntFunction states;
    private final TargetingContext clock;
    private final Factors energyModel;
    private final Collected waveSet;

    public AnticipatedWaveTracker(final EventRouter redactor, final TargetingContext context, final Factors model) {
        super(WaveStateListener.class);
        this.clock = context;
        this.energyModel = model;
        IntFunction initializer = EnemyGunState::new;
        this.states = (IntFunction) redactor.post(IndexedCache.create(redactor, initializer));
        Function<Wave, WaveState> creator = wave -> new WaveState(wave);
        this.waveSet = WaveQueue.create(redactor, context, new WaveTrackerForwarder(this), creator);
    }

    @Override
    public final long estimateTime(final int robotIndex) {
        EnemyGunState state = (EnemyGunState) this.states.apply(robotIndex);
        return TimeCalc.updateTime(state.anchorTime, state.anchorEnergy, this.clock.getGunCoolingRate());
    }

    @Override
    public final Iterable getWaves() {
        return this.waveSet.items();
    }

    @Override
    public final void onStatus() {
        for (HistoryEntry enemy : (Iterable<HistoryEntry>) this.clock.getEnemies()) {
            if (enemy.getEnergy() <= 0.0) continue;
            EnemyGunState state = (EnemyGunState) this.states.apply(enemy.getIndex());
            long hitTime = computeHitTime(state);
            long nextTime = this.clock.getTime() + 1L;
            if (hitTime > nextTime) continue;
            int robotIndex = state.robotIndex;
            FullState enemyState = this.clock.getStateAt(robotIndex, nextTime);
            double energy = this.energyModel.getLeft(robotIndex);
            state.lastTime = nextTime;
            state.lastEnergy = energy;
            Kinematics kinematics = this.clock.getHistoryAt(robotIndex, nextTime);
            WaveKey key = new WaveKey(robotIndex, nextTime, energy);
            Predictor created = (Predictor) this.waveSet.createWave(key, kinematics.getPosition());
            state.pendingWave = created;
            WaveState snapshot = (WaveState) created.snapshot();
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
            if (snapshot.lastHitTime >= time) continue;
            FullState fullState = this.clock.getStateAt(index, time);
            if (fullState.getTime() < time) continue;
            snapshot.lastHitTime = fullState.getTime();
            Point position = this.clock.getHistoryAt(index, time).getPosition();
            predictor.setPosition(position);
            snapshot.setOrigin(position);
        }
    }

    public final long computeHitTime(final EnemyGunState state) {
        return TimeCalc.updateTime(state.lastTime, state.lastEnergy, this.clock.getGunCoolingRate());
    }

    @Override
    public final void paint(final Canvas canvas) {
    }
}
