package app.surf;

/** Marker for the robot logic built once per battle. */
public interface RobotLogic {
}
