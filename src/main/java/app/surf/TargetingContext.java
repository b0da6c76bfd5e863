/*
 * Battle view used for targeting, giving the current time, the enemies, our own robot state and
 * default state objects; one-on-one means at most one other robot remains.
 */
package app.surf;

public interface TargetingContext extends BattleView, Gated {
    FullState DEFAULT_STATE = RobotSample.DEFAULT;
    Kinematics DEFAULT_KINEMATICS = MotionSnapshot.EMPTY;

    @Override
    long getTime();
    Iterable getEnemies();
    RobotView getRobotState();

    default boolean isOneOnOne() {
        if (getOthers() <= 1) {
            return true;
        }
        return false;
    }
}
