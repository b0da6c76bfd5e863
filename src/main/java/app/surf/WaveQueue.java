/*
 * Keeps pending waves through a round. createWave wraps the parameters in a PendingWave, records
 * its travelled distance and stores the factory's result in it. Each status updates the distances.
 * Before execution, a wave that was deactivated, or whose squared distance exceeds its score, is
 * removed and passed to the sink. The score is the largest squared distance from the origin to a
 * battlefield corner, so a wave leaves once it has passed every corner.
 */
package app.surf;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

public final class WaveQueue implements RoundAdapter, Collected, RobotEventAdapter {
    private final Bag store = new ArrayBag();
    private final TargetingContext source;
    private final WaveSink listener;
    private final Function factory;
    private final Collection view;
    private final ToDoubleFunction scorer;

    private WaveQueue(TargetingContext source, WaveSink listener,
                      Function factory) {

        // A read-only view over the store; the waves themselves stay mutable.
        this.view = Collections.unmodifiableCollection(this.store);
        this.source = source;
        this.listener = listener;
        this.factory = factory;

        // Largest squared distance from the point to any of the battlefield's corners
        this.scorer = (ToDoubleFunction<Point>) o -> {
            Battlefield battlefield = source.getBattlefield();

            double v = Double.NEGATIVE_INFINITY;
            for (Point corner : (List<Point>) battlefield.getCorners()) {
                double d = GeometryUtils.squaredDistance(corner, o);
                if (d > v) {
                    v = d;
                }
            }

            return v;
        };
    }

    public static WaveQueue create(EventRouter router,
                                   TargetingContext source, WaveSink listener, Function factory) {
        return (WaveQueue) router.post(new WaveQueue(source, listener, factory));
    }

    @Override
    public final Collection getWaves() {
        return this.view;
    }

    @Override
    public final Collection entries() {
        // The factory results of all stored waves, including deactivated ones that have not yet
        // been removed.
        return IterableUtils.mapCollection(this.store, (Function<PendingWave, Object>) wave -> wave.data);
    }

    @Override
    public final Iterable items() {
        // Like entries, but skips waves already deactivated.
        return IterableUtils.map(IterableUtils.filter(this.store, (Predicate<PendingWave>) target -> !target.expired),
                (Function<PendingWave, Object>) (wave) -> wave.data);
    }

    @Override
    public final void onRoundStart() {
        this.store.clear();
    }

    @Override
    public final void onStatus() {
        Iterator it = this.store.iterator();

        while (it.hasNext()) {
            PendingWave wave = (PendingWave) it.next();
            wave.updateDistance(this.source.getTime());
        }
    }

    @Override
    public final void onBeforeExecute() {
        // Removed waves are collected first and handed to the sink after the scan, so the sink
        // never runs while the store is being iterated.
        List expired = new ArrayList();
        Iterator it = this.store.iterator();

        PendingWave wave;
        while (it.hasNext()) {
            wave = (PendingWave) it.next();
            if (wave.expired) {
                it.remove();
                expired.add(wave);
            } else if (wave.distance > 0.0 && wave.distance * wave.distance > wave.score) {
                it.remove();
                expired.add(wave);
            }
        }

        it = expired.iterator();

        while (it.hasNext()) {
            wave = (PendingWave) it.next();
            this.listener.accept(wave);
        }

    }

    @Override
    public final Wave createWave(WaveIdentity parameters, Point position) {
        PendingWave wave = new PendingWave(parameters, position, this.scorer);
        // The distance is set before storing so that onBeforeExecute has a value, and data is set
        // before the wave is visible through entries.
        wave.updateDistance(this.source.getTime());
        wave.data = this.factory.apply(wave);
        this.store.add(wave);
        return wave;
    }
}
