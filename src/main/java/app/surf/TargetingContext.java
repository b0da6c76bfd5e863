package app.surf;

public interface TargetingContext extends BattleView, Gated {
    FullState DEFAULT_STATE = BulletInfo.DEFAULT;
    Kinematics DEFAULT_KINEMATICS = BulletState.EMPTY;

    @Override
    long getTime();
    Iterable getWaves();
    RobotView getRobotState();

    default boolean isOneOnOne() {
        if (getOthers() <= 1) {
            return true;
        }
        return false;
    }
}
