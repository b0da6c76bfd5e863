/*
 * Robot state for one moment, always at index 0, with round number, energy and gun heat.
 */
package app.surf;

public interface RobotSnapshot extends MotionState, HasTime, Bounded {
    @Override
    default int getIndex() { return 0; }

    int getRoundNum();
    double getEnergy();
    double getGunHeat();
}
