/*
 * Scores one predicted movement path. shouldStop is called on each simulated tick: it adds a
 * proximity risk to a running cost and feeds the state to the gun. When the branch ends, it
 * combines the gun's damage score with the average risk into a cost added to getEvaluation.
 * withEnemy creates a child branch, with its gun advanced by next() and a normaliser taken from
 * the risk at the given kinematics.
 */
package app.surf;

import java.util.List;
import java.util.function.Function;

public final class WaveEvaluator implements Evaluator {
    private final FullState fullState;
    private final List waves;
    /**
     * Reciprocal of the targets' total damage, so scores are relative to the damage on offer.
     */
    private final double weightScale;
    private final WaveCondition baseGun;
    private double totalRisk;
    private final int generation;
    /**
     * NaN in a root evaluator; in a child, the risk at its kinematics, with 0 replaced by 1.0.
     */
    private final double normalizer;
    private int updates;
    private double sumCost;

    public WaveEvaluator(FullState state, List entries, List targets, TargetingInput input) {
        this(state, entries, targets, new DirectGun(input));
    }

    WaveEvaluator(FullState state, List entries, List targets, WaveCondition condition) {
        this.fullState = state;
        this.waves = entries;
        double inverse;
        // An empty target list sums to 0 and gives infinity, so 1.0 is used instead; damages 4 and
        // 16 give 0.05.
        weightScale = Double.isFinite(inverse = 1.0 / totalWeight(targets)) ? inverse : 1.0;
        this.baseGun = condition;
        totalRisk = 0.0;
        generation = 0;
        normalizer = Double.NaN;
        updates = 0;
        sumCost = 0.0;
    }

    private WaveEvaluator(WaveEvaluator parent, Kinematics kinematics) {
        this.fullState = parent.fullState;
        waves = parent.waves;
        weightScale = parent.weightScale;
        baseGun = parent.baseGun.next();
        totalRisk = parent.totalRisk;
        this.generation = parent.generation + 1;
        double risk;
        normalizer = (risk = computeRisk((MotionState) kinematics)) == 0.0 ? 1.0 : risk;
        updates = 0;
        sumCost = 0.0;
    }

    @Override
    public final boolean shouldStop(MotionState state, MoveDelta delta, Function function) {
        updates++;
        double risk = computeRisk(state);
        sumCost += risk;
        boolean hit = this.baseGun.matches(state, function);
        // Stops when a first-generation branch is hit, at 130 updates, or once every wave has
        // resolved and the delta is zero; otherwise it continues.
        if (!(generation == 1 & hit) && updates < 130 && (!this.baseGun.isMatched() || !MoveDelta.isSameDelta(delta, MoveDelta.ZERO))) {
            return false;
        }
        double score = this.baseGun.getValue();
        // Generation 2 also counts the score carried from earlier branches.
        if ((generation == 2 ? 1 : 0) != 0) {
            score += this.baseGun.getOffset();
        }
        double avgCost = sumCost / updates;
        double value = score;
        WaveEvaluator self = this;
        // Example: weightScale 0.05, score 2 and average risk over normaliser 0.5 give (1.0·2 +
        // 0.5) × 1.5 = 3.75.
        double cost = (0.0 + 20.0 * self.weightScale * value + avgCost / self.normalizer) * (1.0 + avgCost / self.normalizer);
        this.totalRisk += cost;
        return true;
    }

    private double computeRisk(MotionState state) {
        Point position;
        // Risk is measured 140 ahead along the current heading, not at the position itself.
        position = GeometryUtils.translatedPoint(state.getPosition(), state.getHeading(), 140.0);
        double risk = 0.0;
        for (HistoryEntry entry : (List<HistoryEntry>) waves) {
            double penalty = 0.0;
            double distSq;
            // Within 52 (2704 = 52²) adds 100; within 37 (1369 = 37²) adds a further 100000.
            if ((distSq = GeometryUtils.squaredDistance(position, entry.getPosition())) < 2704.0) {
                penalty = 100.0;
            }
            if (distSq < 1369.0) {
                penalty += 100000.0;
            }
            // Each entry adds its energy relative to ours, bounded by 0.25 and 4.0, divided by
            // squared distance: ratio 0.5 at distance 100 adds 0.00005.
            risk += penalty + GeometryUtils.clamp(0.25, entry.getEnergy() / this.fullState.getEnergy(), 4.0) / distSq;
        }
        return risk;
    }

    @Override
    public final Evaluator withEnemy(Kinematics kinematics) {
        return new WaveEvaluator(this, kinematics);
    }

    @Override
    public final double getEvaluation() {
        return totalRisk;
    }

    private static double totalWeight(List list) {
        double sum = 0.0;
        for (Wave wave : (List<Wave>) list) {
            sum += wave.getDamage();
        }
        return sum;
    }
}
