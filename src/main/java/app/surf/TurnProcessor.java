package app.surf;

/** Robot event listener that also runs the robot's end-of-turn hook. */
public interface TurnProcessor extends RobotEventListener {
    /** Runs the end-of-turn hook; does not execute the turn. */
    void tick();
}
