/*
 * Combines aiming, gun control and movement commands in one type.
 */
package app.surf;

public interface MovementControl extends Aimable, GunControl, MovementCommands {
}
