package app.surf;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;

/**
 * A node of the surf search tree; each child follows one candidate until the evaluator stops it.
 */
final class WaveNode extends SearchNode {
    private static final Color defaultColor  = new Color(128, 128, 128, 128);
    private final WaveSource source;
    private final Evaluator evaluator;
    private final Kinematics me;

    /**
     * Candidate state specific to this node.
     */
    final Object target;

    private final List path;

    static {
        new Color(0, 128, 255, 255);
    }

    WaveNode(final WaveSource source, final Evaluator evaluator, final Kinematics me,
            final Object target) {
        this(null, -1, source, evaluator, me, target, Collections.emptyList());
    }

    private WaveNode(
            final WaveNode parent, final int reason, final WaveSource source, final Evaluator evaluator,
            final Kinematics me, final Object target, final List path) {
        super(parent, reason);
        this.source = source;
        this.evaluator = evaluator;
        this.me = me;
        this.target = target;
        this.path = path;
    }

    @Override
    public final boolean isTerminal() {
        return depth >= 2;
    }

    /**
     * The evaluator's score for this node.
     */
    @Override
    public final double getValue() {
        return evaluator.getEvaluation();
    }

    @Override
    public final Iterable getChildren() {
        final List list = new ArrayList();
        int n = 0;
        for (final Object state : source.generateCandidates(me, target, depth)) {
            list.add(expand(state, n++));
        }
        return list;
    }

    private WaveNode expand(final Object childState, final int i) {
        final Kinematics initialState = me;
        final TimedAdvancingState state = new TimedAdvancingState(initialState);
        final Evaluator evaluator = this.evaluator.withEnemy(initialState);
        final List path = new ArrayList();
        
        int count = 0;
        Function op = (Function<MotionState, MoveDelta>) x -> source.applyAction(childState, x);
        MoveDelta control = null;
        do {
            ++count;
            control = (MoveDelta) op.apply(state);
            state.advance(control);
            path.add(new MutablePointImpl(state.getPosition()));
        } while (!evaluator.shouldStop(state, control, op) && count < 150);
        if (count >= 150) {
            Logging.logger.warn("evaluate takes {}", count);
        }
        return new WaveNode(this, i, source, evaluator, new MotionSnapshot(state), childState, path);
    }

    final WaveNode getFirstLevel() {
        WaveNode result = this;
        if (parent != null) {
            while (((WaveNode) result.parent).parent != null) {
                result = (WaveNode) result.parent;
            }
            return result;
        }
        throw new IllegalStateException("firstLevel called on root");
    }

    private void draw(final Canvas r, final boolean highlighted, final double risk) {
        Color color;
        if (!highlighted) {
            if (depth == 1) {
                if (Double.isNaN(risk)) {
                    color = Color.BLACK;
                } else if (risk == Double.POSITIVE_INFINITY) {
                    color = Color.MAGENTA;
                } else if (risk == 0.0) {
                    color = Color.YELLOW;
                } else if (0 <= risk && risk <= 1) {
                    final double hue = (210 + risk * 150) / 360;
                    color = Color.getHSBColor((float) hue, 1.0f, 1.0f);
                } else {
                    Logging.logger.warn("Illegal risk {}", risk);
                    color = Color.GRAY;
                }
            } else {
                color = defaultColor;
            }
        } else if (depth == 1) {
            color = Color.GREEN;
        } else if (depth == 2) {
            color = Color.WHITE;
        } else {
            color = Color.MAGENTA;
        }
        r.setColor(color);
        if (path.size() > 0) {
            Point prev = ((WaveNode) parent).me.getPosition();
            for (final Object p : path) {
                r.drawLine(prev, (Point) p);
                prev = (Point) p;
            }
        }
        if (highlighted) {
            r.drawMarker(me.getPosition());
        }
        if (target instanceof Drawable) {
            ((Drawable) target).paint(r);
        }
        if (evaluator instanceof Drawable) {
            ((Drawable) evaluator).paint(r);
        }
    }

    static void drawAll(final Canvas r, final List history, final WaveNode best) {
        Collection top = history;
        List list = new ArrayList();
        list.add(top);
        while (true) {
            int level = 0;
            final HashSet parents = new HashSet();
            for (final WaveNode node : (Collection<WaveNode>) top) {
                level = node.depth;
                parents.add(node.parent);
            }
            list.add(parents);
            top = parents;
            if (level <= 2) {
                break;
            }
        }
        final Set ancestors = new HashSet();
        final List immediate = new ArrayList();
        for (WaveNode node = best; node != null && node.parent != null; node = (WaveNode) node.parent) {
            ancestors.add(node);
            immediate.add(node);
        }
        int size = list.size();
        final List all = new ArrayList((Collection) list.remove(list.size() - 1));
        for (final Collection offspring : (List<Collection>) list) {
            final boolean draw = size <= 1;
            if (draw) {
                for (final WaveNode node2 : (Collection<WaveNode>) offspring) {
                    if (!ancestors.contains(node2)) {
                        node2.draw(r, false, 1e-16);
                    }
                }
            }
            --size;
        }
        final Map groups = GeometryUtils.groupBy(history, (Function<WaveNode, WaveNode>) WaveNode::getFirstLevel);
        final double[] risk = GeometryUtils.toDoubleArray(all, (ToDoubleFunction<WaveNode>) n -> {
            double min = Double.NaN;
            for (final Object member : (Iterable) groups.get(n)) {
                final double value = ((WaveNode) member).getValue();
                if (value < min || Double.isNaN(min)) {
                    min = value;
                }
            }
            return min;
        });
        GeometryUtils.normalizeRange(risk, risk.length);
        for (int size2 = all.size(), l = 0; l < size2; ++l) {
            final WaveNode node3 = (WaveNode) all.get(l);
            if (!ancestors.contains(node3)) {
                node3.draw(r, false, risk[l]);
            }
        }
        for (final WaveNode node4 : (List<WaveNode>) immediate) {
            node4.draw(r, true, 1e-16);
        }
    }
}
