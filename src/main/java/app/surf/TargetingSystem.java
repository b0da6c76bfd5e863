/*
 * On each get call, assembles the targeting input for the current tick and hands it to the gun
 * factory, which returns the Evaluator. Active waves are filtered by the registry's target
 * selector and trimmed to the nine soonest to arrive. They are then split into special waves and
 * accepted waves, with each accepted wave paired with a projected snapshot. Accepted waves and
 * snapshots are also stored for paint, which draws their danger, distribution, probability and
 * bullet shadows; onStatus clears those stores.
 */
package app.surf;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

public final class TargetingSystem implements RoundAdapter, PaintListener, Supplier {
    private final TargetingContext context;
    private final WaveRegistry enemySource;
    private final Function projector;
    /**
     * Accepted waves stored for painting, in the same order as values.
     */
    private final List acceptedTargets = new ArrayList<>();
    private final List specialTargets = new ArrayList<>();
    /**
     * Projected snapshots, index-aligned with acceptedTargets; paint reads them by the same index.
     */
    private final List values = new ArrayList<>();
    private final GunFactory gunFactory;

    public TargetingSystem(TargetingContext context, WaveRegistry enemySource, Function projector, GunFactory gunFactory) {
        this.context = context;
        this.enemySource = enemySource;
        this.projector = projector;
        this.gunFactory = gunFactory;
    }

    @Override
    public final void onStatus() {
        // Clearing here means the lists hold only what get added since the last status update.
        acceptedTargets.clear();
        specialTargets.clear();
        values.clear();
    }

    private List buildCandidates(RobotState state, List list) {
        List candidates = new ArrayList<>();
        // One value per entry, index-aligned with list.
        double[] radii = TargetSelector.distancesToOthers(list);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            HistoryEntry entry;
            // The entry's squared distance to us must be under 1.3 times its value from
            // distancesToOthers.
            if (GeometryUtils.squaredDistance((entry = (HistoryEntry) list.get(i)).getPosition(), state.getPosition()) < radii[i] * 1.3) {
                // Hypothetical wave from the entry's position, keyed by its index, fired next tick
                // with power 3.0.
                candidates.add(new VirtualBullet(new WaveKey(entry.getIndex(), context.getTime() + 1L, 3.0), entry.getPosition()));
            }
        }
        return candidates;
    }

    private List selectClosest(Iterable iterable) {
        Point position = this.context.getRobotState().getPosition();
        MaxQueue queue = new MaxPriorityQueue();
        // keep at most nine waves with the lowest value
        for (Wave wave : (Iterable<Wave>) iterable) {
            Wave current;
            double time = (current = wave).escapeTimeTo(this.context.getTime(), position);
            // Waves arriving within one tick are skipped.
            if (1.0 < time) {
                if (queue.size() >= 9) {
                    // When the queue is full, a new wave enters only if it arrives sooner than the
                    // latest one held, which is then evicted.
                    if (!(queue.peekPriority() > time)) continue;
                    queue.poll();
                }
                queue.add(current, time);
            }
        }
        List list = new ArrayList<>();
        MutableDoubleSequence priorities = new DoubleArrayBuilder(list.size());
        while (!queue.isEmpty()) {
            list.add(queue.peek());
            priorities.add(queue.peekPriority());
            queue.poll();
        }
        int size = list.size();
        // The queue drains latest first; reversing both lists puts the soonest wave at index 0.
        Collections.reverse(list);
        priorities.reverse();
        // drop waves more than 30 behind the soonest one
        if (size > 0) {
            double first = priorities.get(0);
            // Trims from the end: with escape times 5, 20 and 40, only 40 is removed, since 40 - 5
            // = 35 exceeds 30 while 20 - 5 = 15 stops the loop.
            for (int i = size - 1; i > 0 && priorities.get(i) - first > 30.0; i--) {
                list.remove(i);
            }
        }
        return list;
    }

    @Override
    public final void paint(Canvas canvas) {
        int first = 1;
        int index = 0;
        for (Wave wave : (List<Wave>) this.acceptedTargets) {
            // The first wave is drawn opaque and the rest at half alpha.
            if (first != 0) {
                canvas.setColor(colorFor(wave));
                first = 0;
            } else {
                canvas.setColor(new Color(colorFor(wave).getRGB() & 0xffffff | 0x80000000, true));
            }
            // Anticipated waves get no circle; the others get a ring of radius at least 8.
            if (!(wave instanceof AnticipatedWave)) {
                canvas.drawCircle(wave.getOrigin(), Math.max(8.0, wave.distanceAt(context.getTime())));
            }
            WaveSnapshot snapshot = (WaveSnapshot) values.get(index);
            long time = context.getTime();
            Point position = context.getRobotState().getPosition();
            Point origin = wave.getOrigin();
            double speed = wave.getSpeed();
            double max = Math.max(8.0, wave.distanceAt(time));
            WaveSnapshot.drawDanger(canvas, origin, max, snapshot.danger);
            snapshot.drawDistribution(canvas, origin, max);
            Point target = position;
            double distance = GeometryUtils.distance(origin, target);
            DoubleArrayBuilder bins;
            (bins = WaveSnapshot.sortedBins(snapshot.dangerView.toSamples().toArray())).add(GeometryUtils.directionAngle(origin, target) - 4 * Math.PI);
            WaveSnapshot.drawProbability(canvas, origin, max, snapshot.dangerView, bins, distance, snapshot.danger);
            snapshot.bulletShadows.draw(canvas, origin, max, speed);
            index++;
        }
    }

    private static Color colorFor(Wave wave) {
        if (wave instanceof AnticipatedWave) {
            return Color.GRAY;
        } else {
            return Color.BLACK;
        }
    }

    @Override
    public final Object get() {
        RobotState state = context.getRobotState().getCurrentState();
        List enemies = IterableUtils.toList(this.context.getEnemies());
        Iterable iterable = IterableUtils.toList(this.enemySource.getActiveWaves());
        int warmup;
        // at the very start of the battle, add nine randomly placed waves
        if ((warmup = this.context.getRoundNum() == 0 && this.context.getTime() == 0L ? 1 : 0) != 0) {
            Iterable[] iterables = new Iterable[2];
            iterables[0] = iterable;
            Collection collection = new ArrayList<>();
            for (int n = 0; n < 9; n++) {
                // Warm-up waves are keyed to index 0 with power 3.0 and fired one tick earlier,
                // from a random point in a 1000 by 1000 area.
                WaveKey key = new WaveKey(0, this.context.getTime() - 1L, 3.0);
                MutablePointImpl point = new MutablePointImpl(Math.random() * 1000.0, Math.random() * 1000.0);
                BulletSnapshot bullet = new BulletSnapshot(key, point);
                collection.add(new WaveState(bullet));
            }
            iterables[1] = collection;
            iterable = IterableUtils.concat(iterables);
        }
        List selected = this.selectClosest(IterableUtils.filter(iterable, this.enemySource.getTargetSelector()));
        // In one-on-one with nothing selected, hypothetical waves from nearby enemies take their
        // place.
        if (this.context.isOneOnOne() && selected.isEmpty()) {
            selected = this.buildCandidates(state, enemies);
        }
        List snapshots = new ArrayList<>();
        List accepted = new ArrayList<>();
        List special = new ArrayList<>();
        for (Wave wave : (List<Wave>) selected) {
            // WaveView instances go to the special list without a snapshot; all other waves are
            // projected.
            if (wave instanceof WaveView) {
                special.add(wave);
            } else {
                accepted.add(wave);
                snapshots.add(this.projector.apply(wave));
            }
        }
        // Warm-up waves are not kept for painting.
        if (warmup == 0) {
            this.acceptedTargets.addAll(accepted);
            this.specialTargets.addAll(special);
            this.values.addAll(snapshots);
        }
        // accepted and snapshots stay index-aligned when passed into the input.
        TargetingInput input = new TargetingInput(state, this.context.getRoundSnapshot(), accepted, snapshots, special);
        return this.gunFactory.get(state, enemies, accepted, input);
    }
}
