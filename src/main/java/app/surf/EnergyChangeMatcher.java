/*
 * Explains each robot's energy changes by pairing them with bullet waves. Each change is logged
 * per robot. At turn end the robot's newest unused change is tried first as its own fire, then as
 * damage from another robot's wave (forward) or as a hit bonus for one of its own waves
 * (backward). Each match is cross-checked against the other robot's logged change. Matches reach
 * EnergyMatchListener subscribers as wave hits and inferred fire powers, and logged changes older
 * than the oldest recent enemy snapshot are then pruned.
 */
package app.surf;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import robocode.BulletHitEvent;
import robocode.HitRobotEvent;

public final class EnergyChangeMatcher extends AbstractSubjectHandler implements DeathListener, RoundAdapter, UnitEventAdapter, EnergyChangeListener {
    private final IndexedCache states;
    private final TargetingContext targeting;
    private final WaveRegistry registry;
    private final TimeEstimator timeEstimator;

    public EnergyChangeMatcher(EventRouter router, TargetingContext source, WaveRegistry registry, TimeEstimator estimator) {
        super(EnergyMatchListener.class);

        this.targeting = source;
        this.states = (IndexedCache) router.post(IndexedCache.create(router, EnergyChangeLog::new));
        this.registry = registry;
        this.timeEstimator = estimator;
    }

    @Override
    public final void onEnergyChange(int robotIndex, EnergyChange wave) {
        EnergyChangeLog state = (EnergyChangeLog) states.get(robotIndex);

        LoggedWave logged = new LoggedWave(wave);

        // Every change goes into the history used for cross-matching. lastWave keeps only the
        // latest one, so if a robot reports two changes in one turn, only the second is examined
        // at turn end.
        state.queue.add(logged);
        state.lastWave = logged;
    }

    @Override
    public final void onUnitDeath(int robotIndex, UnitDeath event) {
        EnergyChangeLog state = (EnergyChangeLog) states.get(robotIndex);

        // Any death report sets deathTime, but only a confirmed one sets dead. An unconfirmed
        // death stays open for matchBackward to explain as a hit by a wave.
        state.deathTime = event.time;

        if (event.confirmed) {
            state.dead = true;
        }
    }

    @Override
    public final void onBulletHit(int robotIndex, BulletHitEvent event) {
        // Our bullet leaving the robot at zero energy confirms a death that was already reported
        // with a time.
        if (event.getEnergy() == 0.0) {
            EnergyChangeLog state = (EnergyChangeLog) this.states.get(robotIndex);

            if (state.deathTime != -1L) {
                state.dead = true;

                this.targeting.getName(robotIndex);
            }
        }
    }

    @Override
    public final void onHitRobot(int robotIndex, HitRobotEvent event) {
        // The same confirmation applies when we rammed the robot and it was left at zero energy.
        if (event.getEnergy() == 0.0 && event.isMyFault()) {
            EnergyChangeLog state = (EnergyChangeLog) this.states.get(robotIndex);

            if (state.deathTime != -1L) {
                state.dead = true;

                this.targeting.getName(robotIndex);
            }
        }
    }

    @Override
    public final void onTurnEnd() {
        for (Iterator stateIterator = states.values().iterator(); stateIterator.hasNext(); ) {
            EnergyChangeLog target = (EnergyChangeLog) stateIterator.next();
            LoggedWave lastWave = target.lastWave;
            // Cleared so that each change is examined in one turn only; it stays in the queue for
            // later cross-matching.
            target.lastWave = null;

            if (lastWave != null && !lastWave.used) {
                long lastTime = getLastTime(target.botId);

                // Only a change that ends at or after the robot's estimated time may have a fire
                // power inferred from it; older changes are matched without one.
                if (lastWave.getEndTime() >= lastTime) {
                    long maxTime = Math.max(lastTime, lastWave.getStartTime());

                    // The whole drop is tried first as a fire power; if checkAim accepts it, no
                    // wave matching is done.
                    if (checkAim(target, lastWave.getEnergyDrop(), maxTime, lastWave.getEnemyEnergy())) {
                        lastWave.used = true;
                        continue;
                    }

                    double energyDelta = lastWave.getEnergyDelta();
                    double firePower = Double.NaN;
                    boolean matched = false;
                    // Forward case: the robot lost energy, perhaps to another robot's wave. For
                    // example, a delta of -5 and a matched damage of 4 give firePower -(-5 + 4) =
                    // 1.
                    if (energyDelta > -19.01 && energyDelta < -0.39) {
                        boolean mayIncludeFire = energyDelta < -0.49;
                        MatchedWave matchedWave = matchForward(target, lastWave, mayIncludeFire);
                        if (matchedWave != null) {
                            matched = true;
                            if (mayIncludeFire) {
                                firePower = -(energyDelta + matchedWave.getDamage());
                            }
                        }
                    }
                    // The backward match is only tried when the forward one found nothing
                    if (!matched && energyDelta > -2.71 && energyDelta < 9.01) {
                        // Backward case: the energy rose, perhaps from a hit bonus. For example, a
                        // delta of 5 and a bonus of 6 give firePower -(5 - 6) = 1, a fire that
                        // offset part of the bonus.
                        boolean mayIncludeFire = energyDelta < 8.91;
                        MatchedWave matchedWave = matchBackward(target, lastWave, mayIncludeFire);
                        if (matchedWave != null && mayIncludeFire) {
                            firePower = -(energyDelta - matchedWave.getHitBonus());
                        }
                    }

                    // Stays NaN when nothing matched or mayIncludeFire was false, so no fire is
                    // reported.
                    if (!Double.isNaN(firePower)) {
                        checkAim(target, firePower, maxTime, lastWave.getEnemyEnergy());
                    }
                    continue;
                }

                double energyDelta = lastWave.getEnergyDelta();
                // Older changes use narrower ranges and never infer fire; a delta from -0.39 to
                // 0.29 is left unexplained.
                if (energyDelta > -16.01 && energyDelta < -0.39) {
                    matchForward(target, lastWave, false);
                } else if (energyDelta > 0.29 && energyDelta < 9.01) {
                    matchBackward(target, lastWave, false);
                }
            }
        }

        // Ends as the oldest snapshot time among enemies seen in the last 30 turns, or stays -1
        // when none qualify.
        long minTime = -1L;
        for (Iterator enemyIterator = this.targeting.getEnemies().iterator(); enemyIterator.hasNext(); ) {
            HistoryEntry entry = (HistoryEntry) enemyIterator.next();
            FullState snapshot = entry.getState();
            if (!(this.targeting.getTime() - snapshot.getTime() > 30L) && (minTime == -1L || snapshot.getTime() < minTime)) {
                minTime = snapshot.getTime();
            }
        }

        for (Iterator stateIterator = states.values().iterator(); stateIterator.hasNext(); ) {
            long limit = minTime;
            BoundedDeque queue = ((EnergyChangeLog) stateIterator.next()).queue;

            // Drops entries from the head while they end before minTime, stopping at the first
            // later one. With minTime at -1, entries with non-negative end times are kept.
            while (queue.size() > 0 && ((LoggedWave) queue.peek()).getEndTime() < limit) {
                queue.poll();
            }
        }
    }

    /**
     * Reports firePower as the robot's fire at maxTime if it lies in range, and returns whether it
     * did. At zero enemyEnergy the range is (0.009, 3.01), clamped by 0.01 and 3; otherwise it is
     * (0.09, 3.01), clamped by 0.1 and 3. So 3.005 becomes 3, while 0.05 against a robot with
     * energy is dropped.
     */
    private boolean checkAim(EnergyChangeLog targetState, double firePower, long maxTime, double enemyEnergy) {
        if (GeometryUtils.isNonZero(firePower) && !Double.isNaN(firePower)) {

            firePower = enemyEnergy == 0.0
                    ? (firePower > 0.009 && firePower < 3.01 ? GeometryUtils.clamp(0.01, firePower, 3) : Double.NaN)
                    : (firePower > 0.09 && firePower < 3.01 ? GeometryUtils.clamp(0.1, firePower, 3) : Double.NaN);

            if (!Double.isNaN(firePower)) {
                notifyFired(targetState.botId, maxTime, firePower);
                return true;
            }
        }

        return false;
    }

    /**
     * Looks for another robot's wave whose damage explains target's drop and whose shooter logged
     * a matching gain, and returns it or null. With fire allowed, the damage may run from max(0.4,
     * drop - 3) up to the drop, so a drop of 5 accepts 2 to 5; otherwise it must equal the drop.
     */
    private MatchedWave matchForward(EnergyChangeLog target, LoggedWave lastWave, boolean mayIncludeFire) {
        double bestFactor;
        double minFactor;
        double maxFactor;
        long waveStartTime;
        long waveEndTime;
        long lastTime;

        if (mayIncludeFire) {
            bestFactor = lastWave.getEnergyDrop();
            minFactor = Math.max(0.4, bestFactor - 3.0);
            maxFactor = bestFactor;
        } else {
            minFactor = bestFactor = lastWave.getEnergyDrop();
            maxFactor = bestFactor;
        }

        waveStartTime = lastWave.getStartTime();
        waveEndTime = lastWave.getEndTime();
        // Candidates are active waves from other robots whose damage fits and whose radius comes
        // within 50 of the target's recorded distance at some turn. They are listed so the
        // fallback below can walk them again.
        Iterable enemyWaves = this.registry.getWavesExcept(target.botId);
        List matchingWaves = IterableUtils.toList(this.filterCandidates(enemyWaves, target.botId, waveStartTime, waveEndTime, minFactor, maxFactor));
        Iterator waveIterator = matchingWaves.iterator();

        MatchedWave matchedWave;
        while (waveIterator.hasNext()) {
            matchedWave = (MatchedWave) waveIterator.next();
            int enemyId = matchedWave.getIndex();
            EnergyChangeLog enemyTarget = (EnergyChangeLog) this.states.get(enemyId);
            lastTime = getLastTime(enemyId);
            boolean isTargetingUs = waveEndTime >= lastTime;
            Iterator recordedWaves = enemyTarget.queue.iterator();

            LoggedWave recordedWave;
            while (recordedWaves.hasNext()) {
                recordedWave = (LoggedWave) recordedWaves.next();
                // Skips shooter changes that ended before target's change began, and stops at the
                // first one that starts after target's change ended.
                if (waveStartTime <= recordedWave.getEndTime()) {
                    if (recordedWave.getStartTime() > waveEndTime) {
                        break;
                    }

                    double attackPower = recordedWave.getEnergyDelta();
                    double minAttackPower = attackPower;
                    double maxAttackPower = isTargetingUs ? (attackPower + 3.0) : attackPower;
                    double minBearing = matchedWave.getHitBonus();
                    // When the shooter's change may include its own fire, the bonus may exceed the
                    // logged gain by up to 3. For example, a gain of 4.5 and a bonus of 6 match,
                    // and checkAim reports a shooter fire of -(4.5 - 6) = 1.5.
                    if (GeometryUtils.isBetween(minAttackPower, minBearing, maxAttackPower)) {
                        recordedWave.used = true;
                        lastWave.used = true;

                        if (isTargetingUs) {
                            checkAim(enemyTarget,
                                    -(attackPower - matchedWave.getHitBonus()),
                                    Math.max(lastTime, recordedWave.getStartTime()),
                                    recordedWave.getEnemyEnergy());
                        }

                        int targetId = target.botId;
                        long overlapStart = Math.max(waveStartTime, recordedWave.getStartTime());
                        Math.min(waveEndTime, recordedWave.getEndTime());
                        // The hit is dated at the start of the turns both changes share.
                        this.notifyHit(matchedWave, targetId, overlapStart);

                        return matchedWave;
                    }
                }
            }
        }

        // Fallback when no shooter logged a matching change: the first candidate whose shooter's
        // target reports not enabled is accepted without that check.
        Iterator disabledShooterWaves = IterableUtils.filter(matchingWaves,
                (Predicate<MatchedWave>) (w) -> !this.targeting.getTarget(w.getIndex()).isEnabled()).iterator();

        if (disabledShooterWaves.hasNext()) {
            matchedWave = (MatchedWave) disabledShooterWaves.next();
            lastWave.used = true;
            this.notifyHit(matchedWave, target.botId, waveStartTime);
            return matchedWave;
        } else {
            return null;
        }
    }

    /**
     * Looks for one of target's own waves whose hit bonus explains its gain and whose hit robot
     * logged a matching drop. Failing that, it falls back to a death that was recorded but not
     * confirmed. With fire allowed, the gain maps to powers from delta/3 to min(3, (delta + 3)/3),
     * so delta 6 gives 2 to 3. Both bounds are then turned into damage values by
     * SurfMath.bulletDamage.
     */
    private MatchedWave matchBackward(EnergyChangeLog target, LoggedWave lastWave, boolean mayIncludeFire) {
        double maxFactor;
        double minFactor;
        if (mayIncludeFire) {
            minFactor = lastWave.getEnergyDelta() / 3.0;
            maxFactor = Math.min(3.0, (lastWave.getEnergyDelta() + 3.0) / 3.0);
            minFactor = SurfMath.bulletDamage(minFactor);
            maxFactor = SurfMath.bulletDamage(maxFactor);
        } else {
            maxFactor = minFactor = SurfMath.bulletDamage(lastWave.getEnergyDelta() / 3);
        }

        // Target's own active waves, listed once because they are filtered again for every robot
        // and queue entry.
        Iterable enemyWaves = IterableUtils.toList(this.registry.getWavesFor(target.botId));
        Iterator stateIterator = this.states.values().iterator();

        while (stateIterator.hasNext()) {
            EnergyChangeLog enemyState = (EnergyChangeLog) stateIterator.next();
            long lastTime = getLastTime(enemyState.botId);

            Iterator localWaveIterator = enemyState.queue.iterator();

            LoggedWave enemyWave;
            while (localWaveIterator.hasNext()) {
                enemyWave = (LoggedWave) localWaveIterator.next();
                if (enemyWave.getStartTime() <= lastWave.getEndTime()) {
                    if (lastWave.getStartTime() > enemyWave.getEndTime()) {
                        continue;
                    }

                    boolean isTargetingUs = enemyWave.getEndTime() >= lastTime;
                    double maxPower = enemyWave.getEnergyDrop();
                    // As in matchForward, a change that may include its own fire widens the
                    // accepted damage down to max(0.4, drop - 3).
                    double minPower = isTargetingUs ? Math.max(0.4, maxPower - 3.0) : maxPower;
                    // A quick overlap test of the damage range against [minPower, maxPower], with
                    // 0.01 of slack, before the waves are scanned.
                    if (minFactor - 0.01 < maxPower && minPower < maxFactor + 0.01) {
                        long minWaveStart = Math.max(enemyWave.getStartTime(), lastWave.getStartTime());
                        long waveEndTime = Math.min(enemyWave.getEndTime(), lastWave.getEndTime());
                        Iterable matchedWaves = this.filterCandidates(enemyWaves, enemyState.botId, minWaveStart, waveEndTime, minFactor, maxFactor);
                        Iterator matchIterator = matchedWaves.iterator();

                        while (matchIterator.hasNext()) {
                            MatchedWave matchedWave = (MatchedWave) matchIterator.next();
                            if (GeometryUtils.isBetween(minPower, matchedWave.getDamage(), maxPower)) {
                                lastWave.used = true;
                                enemyWave.used = true;
                                if (isTargetingUs) {
                                    // The hit robot's drop beyond the damage is reported as its
                                    // own fire; for example, a drop of 5 with damage 4 gives 1.
                                    checkAim(enemyState,
                                            maxPower - matchedWave.getDamage(),
                                            Math.max(lastTime, enemyWave.getStartTime()),
                                            enemyWave.getEnemyEnergy());
                                }

                                this.notifyHit(matchedWave, enemyState.botId, minWaveStart);
                                return matchedWave;
                            }
                        }
                    }
                }
            }
        }

        stateIterator = this.states.values().iterator();

        // Fallback: a death that is reported but not confirmed and falls inside target's change
        // window is explained by a wave of target's reaching that robot at that turn. The robot is
        // then marked dead.
        while (stateIterator.hasNext()) {
            EnergyChangeLog enemyState = (EnergyChangeLog) stateIterator.next();
            long hitTime = enemyState.deathTime;
            if (hitTime != -1L && !enemyState.dead && lastWave.getStartTime() <= hitTime && hitTime <= lastWave.getEndTime()) {
                Iterator matchIterator = this.filterCandidates(enemyWaves, enemyState.botId, hitTime, hitTime, minFactor, maxFactor).iterator();
                if (matchIterator.hasNext()) {
                    MatchedWave matchedWave = (MatchedWave) matchIterator.next();
                    this.targeting.getName(enemyState.botId);
                    this.targeting.getName(target.botId);
                    lastWave.used = true;
                    enemyState.dead = true;
                    this.notifyHit(matchedWave, enemyState.botId, hitTime);
                    return matchedWave;
                }
            }
        }

        return null;
    }

    /**
     * Each listener is called in its own try block, so one that throws is logged and the rest
     * still run.
     */
    private void notifyHit(MatchedWave matchedWave, int targetId, long waveStartTime) {
        Iterator subscriberIterator = this.getListeners().iterator();

        while (subscriberIterator.hasNext()) {
            EnergyMatchListener listener = (EnergyMatchListener) subscriberIterator.next();

            try {
                listener.onWaveHit(matchedWave, targetId, waveStartTime);
            } catch (Throwable throwable) {
                Logging.logger.error(throwable);
            }
        }
    }

    /**
     * Unlike notifyHit, an exception here skips the remaining listeners and propagates to the
     * caller.
     */
    private void notifyFired(int target, long time, double factor) {
        Iterator listenerIterator = this.getListeners().iterator();

        while (listenerIterator.hasNext()) {
            EnergyMatchListener listener = (EnergyMatchListener) listenerIterator.next();
            listener.onEnemyFired(target, time, factor);
        }
    }

    /**
     * Lazily keeps waves whose damage lies in [minFactor, maxFactor] and whose radius, at some
     * turn from startTime to endTime, is within 50 of targetId's recorded distance from the
     * origin. Windows longer than 16 turns yield nothing: turns 10 to 25 are 16 turns and are
     * scanned, while 10 to 26 are 17 and are not.
     */
    private Iterable filterCandidates(Iterable collection, int targetId, long startTime, long endTime, double minFactor,
                                      double maxFactor) {
        return endTime - startTime + 1L > 16L
                ? IterableUtils.emptyIterable()
                : IterableUtils.filter(collection, (Predicate<MatchedWave>) matchedWave -> {
                    if (GeometryUtils.isBetween(minFactor, matchedWave.getDamage(), maxFactor)) {
                        for (long time = startTime; time <= endTime; ++time) {
                            Point position = this.targeting.getHistoryAt(targetId, time).getPosition();
                            if (Math.abs(matchedWave.distanceAt(time) - matchedWave.distanceTo(position)) < 50.0) {
                                return true;
                            }
                        }
                    }

                    return false;
                });
    }

    private long getLastTime(int botId) {
        return this.timeEstimator.estimateTime(botId);
    }

}
