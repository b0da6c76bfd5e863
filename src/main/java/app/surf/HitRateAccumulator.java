package app.surf;

import java.util.List;

/** Builds the 1-v-1 path evaluator that scores with the precise wave intersection. */
public final class HitRateAccumulator {
    public static Evaluator create(RobotState state, List enemies, List waves, TargetingInput input) {
        return new WaveEvaluator(state, enemies, waves, new SearchGun(input));
    }
}
