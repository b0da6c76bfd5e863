/*
 * Full robot state, combining kinematics, index and energy with the snapshot fields.
 */
package app.surf;

public interface RobotState extends FullState, RobotSnapshot {}
