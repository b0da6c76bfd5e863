/*
 * Builds the wave subsystem and posts its parts to the router in dependency order. The tracker
 * needs the factor table. The registry is built from the bullet log's wave set and the tracker,
 * and the energy matcher needs both the registry and the tracker as its time estimator, so these
 * are all created first.
 */
package app.surf;

public final class WaveModule {

    public final FactorTable factors;
    final AnticipatedWaveTracker waveHits;
    final BulletHitTracker bulletLog;
    final FireSourceEvents fire;
    public final WaveRegistry waveList;

    public WaveModule(final EventRouter router, TargetingContext targeting) {
        factors = (FactorTable) router.post(new FactorTable(router, targeting));

        waveHits = (AnticipatedWaveTracker) router.post(new AnticipatedWaveTracker(router, targeting, factors));

        bulletLog = (BulletHitTracker) router.post(new BulletHitTracker(router, targeting));

        waveList = new EnemyCollection(
                bulletLog.waveSet.entries(), waveHits, waveHits);

        router.post(new WaveGenerator(router, targeting));

        router.post(new EnergyChangeMatcher(router, targeting, waveList, waveHits));

        fire = (FireSourceEvents) router.post(new FireSourceEvents(targeting));

        router.post(new FireTrackingListener(this));
        router.post((EnemyFireListener) bulletLog::updateFireSource);

        router.post(new HitEventDispatcher(this));
    }

}
