/*
 * Tracks the ids of other robots believed alive and reports each death to every DeathListener. A
 * death event is reported at once as confirmed. Deaths with no event are inferred at turn end,
 * when more ids are tracked than the game says remain. They are reported unconfirmed, with the
 * time of the loss, once enough robots have been scanned since then to show which ones are gone.
 * The pending counters reset at the first status of each round.
 */
package app.surf;

import robocode.ScannedRobotEvent;
import robocode.StatusEvent;

public final class UnitDeathTracker extends AbstractSubjectHandler implements UnitEventAdapter, RobotEventAdapter {
    /**
     * Ids seen by a scan and not yet removed as dead.
     */
    private final IntSetView aliveIds = new IntLinkedSet();
    private final RoundInfo robotState;
    private final NameLookup nameRegistry;
    private final ScanSource idLookup;
    /**
     * deadCount is the number of inferred deaths not yet matched to ids. lastDeathTime is the time
     * of the latest such inference, or -1 when none is pending.
     */
    private int deadCount = 0;
    private long lastDeathTime = -1L;

    public UnitDeathTracker(RoundInfo robotState, NameLookup nameRegistry, ScanSource idLookup) {
        super(DeathListener.class);
        this.robotState = robotState;
        this.nameRegistry = nameRegistry;
        this.idLookup = idLookup;
    }

    @Override
    public final void onStatusUpdate(StatusEvent e) {
        if (e.getTime() == 0L) {
            deadCount = 0;
            lastDeathTime = -1L;
        }
    }

    @Override
    public final void onRobotDied(int nameId) {
        aliveIds.remove(nameId);

        notifyUnitDeath(
            nameId,
            robotState.getTime(),
            true
        );
    }

    @Override
    public final void onScanned(int nameId, ScannedRobotEvent e) {
        aliveIds.add(nameId);
    }

    @Override
    public final void onTurnEnded() {
        // More tracked ids than living others plus pending deaths means some robots died
        // unannounced. Example: 4 tracked, 2 others and 0 pending gives 2. On the next turn
        // 4-(2+2)=0, so the same loss is counted only once.
        int lostRobots = aliveIds.size() - (
            robotState.getOthers() + deadCount
        );

        if (lostRobots > 0) {
            deadCount += lostRobots;
            lastDeathTime = robotState.getTime();

            Logging.logger.debug(
                "{} {} unknown bot dead",
                robotState.getTime(),
                lostRobots
            );
        }

        // Ids scanned at or after the latest inferred loss were alive at that time.
        if (deadCount > 0) {
            IntSet active = new LongBitSet(10);
            IntCursor iterator = aliveIds.removableIterator();

            while (iterator.hasNext()) {
                int nameId = iterator.next();
                if (idLookup.getCurrentState(nameId).getTime() >= lastDeathTime) {
                    active.add(nameId);
                }
            }

            // The unseen ids can be named dead only once every living robot is accounted for.
            // Until then the pending count waits for more scans.
            if (active.size() == robotState.getOthers()) {
                LongBitSet dead = new LongBitSet(10);
                MutableIntCursor removeIt = aliveIds.removableIterator();

                while (removeIt.hasNext()) {
                    int nameId = removeIt.next();
                    if (!active.contains(nameId)) {
                        Logging.logger.debug(
                            "{} removed dead {}",
                            robotState.getTime(),
                            nameRegistry.getName(nameId)
                        );

                        dead.add(nameId);
                        removeIt.remove();
                    }
                }

                // Copied into a final local so the lambda still has the loss time after the field
                // is reset to -1.
                final long deathTime = lastDeathTime;
                deadCount = 0;
                lastDeathTime = -1L;

                // Reported as unconfirmed, with the time of the latest inferred loss rather than
                // the current turn.
                dead.forEach(id -> notifyUnitDeath(id, deathTime, false));
            }
        }
    }

    /**
     * One event object is shared by all listeners. A listener that throws is logged, and the rest
     * still run.
     */
    private void notifyUnitDeath(int nameId, long timestamp, boolean confirmed) {
        UnitDeath e = new UnitDeath(timestamp, confirmed);
        for (DeathListener current : (Iterable<DeathListener>) this.getListeners()) {
            try {
                current.onUnitDeath(nameId, e);
            } catch (final Throwable ex) {
                Logging.logger.error(ex);
            }
        }
    }
}
