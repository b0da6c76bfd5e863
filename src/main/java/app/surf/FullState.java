/*
 * Full state that combines kinematics, an index and an energy level.
 */
package app.surf;

public interface FullState extends Kinematics, Indexed, Bounded {}
