/*
 * Builds an Evaluator from the robot state, the enemy list, the accepted waves and the assembled
 * targeting input.
 */
package app.surf;

import java.util.List;

public interface GunFactory {
    Evaluator get(RobotState state, List waves, List accepted, TargetingInput input);
}
