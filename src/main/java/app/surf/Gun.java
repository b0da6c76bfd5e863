/*
 * Scores how much wave damage a predicted movement path takes. Each tick of the path goes to
 * matches. For each still-open accepted wave, matches asks the subclass's computeAim whether the
 * wave resolves there and scores it against that wave's snapshot; special waves get a
 * kernel-weighted check. Resolved waves are removed from bit masks, so isMatched turns true once
 * none remain. next() copies the masks and the carried score into a deeper branch whose pending
 * score restarts at zero.
 */
package app.surf;

import java.util.function.Function;

public abstract class Gun implements WaveCondition {
    private TargetingInput input;
    /**
     * Open accepted waves, by index into input.waves and input.snapshots; matches removes each bit
     * as its wave resolves.
     */
    private LongBitSet segmentMask;
    /**
     * Open special waves, by index into input.specialWaves.
     */
    private LongBitSet targetMask;
    /**
     * Branch depth: 0 at the root, plus one for each copy made through the copy constructor.
     */
    private int depth;
    /**
     * Score carried across branches and returned by getOffset; later hits within a single matches
     * call also land here.
     */
    private double totalScore;
    /**
     * Score of the first wave resolved in each matches call, returned by getValue; every copy
     * resets it to zero.
     */
    private double pendingScore;
    /**
     * Passed to computeAim as its flag. It is false only at depths 0 and 1, and only until a wave
     * first resolves in that branch.
     */
    private boolean scored;

    public Gun(TargetingInput input) {
        this.input = input;
        segmentMask = LongBitSet.create(input.waves.size(), true);
        targetMask = LongBitSet.create(input.specialWaves.size(), true);
        totalScore = 0.0;
        depth = 0;
        pendingScore = 0.0;
        scored = false;
    }

    protected Gun(Gun other) {
        input = other.input;
        segmentMask = new LongBitSet(other.segmentMask);
        targetMask = new LongBitSet(other.targetMask);
        totalScore = other.totalScore;
        depth = other.depth + 1;
        pendingScore = 0.0;
        // Copies at depth 2 or more start with the flag set, so SearchGun skips its forward search
        // there.
        scored = depth > 1;
    }

    protected abstract AngleRange computeAim(MotionState state, Wave wave, int index, boolean flag, Function function);

    @Override
    public final double getValue() {
        return pendingScore;
    }

    @Override
    public final double getOffset() {
        return totalScore;
    }

    @Override
    public final boolean isMatched() {
        if (segmentMask.isEmpty() && targetMask.isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean matches(MotionState state, Function function) {
        boolean hit = false;
        // Removing through the cursor while iterating means a resolved wave is never evaluated
        // again on later ticks of this branch.
        MutableIntCursor cursor = segmentMask.removableIterator();
        while (cursor.hasNext()) {
            int index = cursor.next();
            Wave wave = (Wave) input.waves.get(index);
            AngleRange range;
            if ((range = computeAim(state, wave, index, scored, function)) != null) {
                cursor.remove();
                WaveSnapshot snapshot = (WaveSnapshot) input.snapshots.get(index);
                double angle = range.angle;
                double max = range.max;
                double min = range.min;
                double width = max; double bearing = angle;
                WaveSnapshot target = snapshot;
                double score = WaveSnapshot.scoreBin(bearing, width, min, target.dangerView, target.danger);
                double weighted = wave.getDamage() * score;
                // only the first wave hit in this step counts as pending
                if (hit) { totalScore += weighted; } else { pendingScore += weighted; }
                hit = true;
                scored = true;
            }
        }
        MutableIntCursor cursor1 = targetMask.removableIterator();
        while (cursor1.hasNext()) {
            int index = cursor1.next();
            Wave wave = (Wave) input.specialWaves.get(index);
            AngleRange range;
            if ((range = evaluateTarget(state, wave)) != null) {
                cursor1.remove();
                AngleRange hitRange = range;
                // Takes the angle between the hit direction and the direction from the wave origin
                // to input.state's position, wrapped symmetrically, and halves its kernel weight.
                // The score then adds half the wave's damage times that weight.
                double kernel = 0.0 + WaveSnapshot.kernelWeight(hitRange.max, TrigApprox.wrapSymmetric(GeometryUtils.directionAngle(wave.getOrigin(), input.state.getPosition()) - hitRange.angle)) * 0.5;
                double weighted = 0.5 * wave.getDamage() * kernel;
                totalScore += weighted;
            }
        }
        return hit;
    }

    /**
     * A wave resolves when its flight time to the state's position at the state's time is at most
     * 1.0, aiming straight at that position; null keeps the wave open.
     */
    protected static AngleRange evaluateTarget(MotionState state, Wave wave) {
        if (wave.flightTimeTo(state.getTime(), state.getPosition()) <= 1.0) {
            return computeStats(state.getPosition(), wave.getOrigin());
        }
        return null;
    }

    /**
     * Range centred on the direction from origin to position, carrying that distance, with the bin
     * width for that distance passed for both width arguments.
     */
    public static AngleRange computeStats(Point position, Point origin) {
        double distance;
        double binWidth = WaveSnapshot.binWidth(distance = GeometryUtils.distance(origin, position));
        return new AngleRange(GeometryUtils.directionAngle(origin, position), distance, binWidth, binWidth);
    }
}
