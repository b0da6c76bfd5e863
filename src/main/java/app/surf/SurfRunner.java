package app.surf;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Performs surf.
 */
public final class SurfRunner implements RoundAdapter, SurfTarget {
    private final TargetingContext context;
    private final RobotView timeline;
    private final WaveSource source;
    private final Supplier nodeSupplier;

    private WaveNode best;
    private NodeCursor cursor;

    public SurfRunner(final TargetingContext context, final WaveSource source, Supplier nodeSupplier) {
        this.context = context;
        timeline = context.getRobotState();
        this.source = source;
        this.nodeSupplier = nodeSupplier;
    }

    @Override
    public final void onRoundStart() {
        best = null;
    }

    @Override
    public final void register(final MovementControl movementControl) {
        if (context.getRoundNum() == 0 && context.getTime() == 0L) {
            long t0 = System.nanoTime();
            for (int i = 0; i < 500; ++i) {
                findBest(currentSample());
            }
            long dt = System.nanoTime() - t0;
            Logging.logger.debug("Surf warm up takes {}ms", dt / 1e6);
        }
        TimeProfiler.start(getClass());
        try {
            if (source.isReady()) {
                best = findBest(currentSample());
            }
            if (best != null) {
                source.applyAction(best.getFirstLevel().target, timeline.getCurrentState()).writeTo(movementControl);
            }
        } finally {
            TimeProfiler.stop(getClass());
        }
    }

    /**
     * Finds the best node to surf.
     */
    private WaveNode findBest(final Object state) {
        final Evaluator evaluator = (Evaluator) nodeSupplier.get();
        final WaveNode root = new WaveNode(source, evaluator, timeline.getCurrentState(), state);
        final NodeCursor iterator = new NodeIterator(root);
        cursor = iterator;
        evaluator.getClass().getSimpleName();
        return (WaveNode) iterator.nextNode();
    }

    private Object currentSample() {
        if (best != null) {
            return source.forkState(best.getFirstLevel().target);
        } else {
            return source.newRoot();
        }
    }

    @Override
    public final void paint(final Canvas r) {
        if (best == null) {
            return;
        }
        if (cursor == null) {
            return;
        }
        final List history = new ArrayList();
        history.add(best);
        cursor.forEachRemaining(history::add);
        cursor = null;
        WaveNode.drawAll(r, history, best);
    }
}
