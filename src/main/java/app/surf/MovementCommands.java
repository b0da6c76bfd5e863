/*
 * Commands for distance, speed limit, and body, gun and radar turn amounts.
 */
package app.surf;

public interface MovementCommands {
  void setAhead(double amount);

  void setMaxVelocity(double amount);

  void setBodyTurn(double amount);

  void setGunTurn(double amount);

  void setRadarTurn(double amount);
}
