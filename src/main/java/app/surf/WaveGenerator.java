/*
 * Keeps an energy ledger for each enemy to find energy changes that known events do not explain.
 * Our bullet hits, rams and our firing lower the expected energy, and the enemy's bullets hitting
 * us raise it. Scans and events record the actual energy. At turn end, each enemy with a newer
 * reading is compared with its expected energy, any non-zero difference goes to the
 * EnergyChangeListeners as an EnergyChangeEvent, and the ledger resyncs to the reading.
 */
package app.surf;

import java.util.function.IntFunction;

import robocode.BulletHitEvent;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.ScannedRobotEvent;

public final class WaveGenerator extends AbstractSubjectHandler implements RoundAdapter, UnitEventAdapter {
    private final IntFunction records;
    private final TargetingContext robot;

    public WaveGenerator(final EventRouter router, final TargetingContext context) {
        super(EnergyChangeListener.class);
        this.robot = context;
        IntFunction initializer = EnemyRecord::new;
        this.records = (IntFunction) router.post(IndexedCache.create(router, initializer));
    }

    private EnemyRecord getRecord(final int index) {
        IntFunction source = this.records;
        Object result = source.apply(index);
        return (EnemyRecord) result;
    }

    @Override
    public final void onBulletHit(final int victimIndex, final BulletHitEvent event) {
        EnemyRecord record = getRecord(victimIndex);
        // Our bullet damaged the victim, so its expected energy falls by that damage before the
        // event's energy reading is stored.
        double energyDrop = SurfMath.bulletDamage(event.getBullet().getPower());
        record.adjustExpectedEnergy(-energyDrop);
        record.update(event.getTime(), event.getEnergy());
    }

    @Override
    public final void onHitRobot(final int otherIndex, final HitRobotEvent event) {
        EnemyRecord record = getRecord(otherIndex);
        // A collision costs the other robot 0.6 energy.
        record.adjustExpectedEnergy(-0.6);
        record.update(event.getTime(), event.getEnergy());
    }

    @Override
    public final void onHitByBullet(final int shooterIndex, final HitByBulletEvent event) {
        EnemyRecord record = getRecord(shooterIndex);
        // The shooter gains three times the bullet power when it hits us. Example: power 2.0
        // raises its expected energy by 6.0.
        record.adjustExpectedEnergy(3.0 * event.getPower());
    }

    @Override
    public final void onScanned(final int scannedIndex, final ScannedRobotEvent event) {
        TargetingContext context = this.robot;
        FullState state = context.getCurrentState(scannedIndex);
        EnemyRecord record = getRecord(scannedIndex);
        // The reading comes from the context's current state, not from the scan event itself.
        record.update(state.getTime(), state.getEnergy());
    }

    @Override
    public final void onTurnEnd() {
        TargetingContext context = this.robot;
        Iterable enemies = context.getEnemies();
        for (Indexed enemy : (Iterable<Indexed>) enemies) {
            EnemyRecord record = getRecord(enemy.getIndex());
            // While the context reports firing, every enemy's expected energy drops by 0.1 this
            // turn.
            if (this.robot.isFiring()) {
                record.expectedEnergy -= 0.1;
            }
            // Only a reading newer than the last compared one is checked; otherwise the
            // adjustments carry over to a later turn.
            if (record.time - record.lastTime <= 0L) continue;
            long previousTime = record.lastTime;
            // The change is dated from the previous reading up to the tick before the new one.
            long endTime = record.time - 1L;
            double expected = record.expectedEnergy;
            // Expected energy is floored at 0, so overcounted damage cannot show up as an energy
            // gain.
            if (expected < 0.0) {
                expected = 0.0;
            }
            // Example: expected 100 after a ram gives 99.4; a reading of 97.4 gives a delta of
            // -2.0, reported as a drop of 2.0.
            double energyDelta = record.energy - expected;
            if (GeometryUtils.isNonZero(energyDelta)) {
                EnergyChangeEvent fired = new EnergyChangeEvent(record.robotIndex, energyDelta, previousTime, endTime, record.energy);
                int index = record.robotIndex;
                for (EnergyChangeListener listener : (Iterable<EnergyChangeListener>) getListeners()) {
                    listener.onEnergyChange(index, fired);
                }
            }
            // Resyncing to the reading makes the next comparison count only events after it.
            record.lastTime = record.time;
            record.expectedEnergy = record.energy;
        }
    }
}
