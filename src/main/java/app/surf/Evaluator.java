package app.surf;

import java.util.function.Function;

public interface Evaluator {
    boolean shouldStop(MotionState enemy, MoveDelta control, Function deltas);

    Evaluator withEnemy(Kinematics enemy);

    double getEvaluation();
}
