/*
 * Forwards movement, gun and radar commands to the robot. Every registered MoveCommandListener is
 * notified before each body command (move, max velocity, body turn), but not before gun or radar
 * turns. The relay records which turns were set this tick and remembers the last max velocity so
 * getSnapshot can report it. Fire checks and fire power are delegated to the wrapped GunControl.
 */
package app.surf;

import robocode.Rules;
import robocode.StatusEvent;

public final class MovementCommandRelay extends AbstractSubjectHandler implements MovementControl, RobotEventAdapter {
  private final RobotControl bot;
  private final GunControl safety;
  private boolean bodyTurned;
  private boolean gunTurned;
  private boolean radarTurned;
  private double maxVelocity;

  public MovementCommandRelay(RobotControl bot, GunControl safety) {
    super(MoveCommandListener.class);
    this.bot = bot;
    this.safety = safety;
  }

  @Override
  public final void onStatus(StatusEvent event) {
    // At time 0 the remembered max velocity resets to Rules.MAX_VELOCITY.
    if (event.getStatus().getTime() == 0) {
      maxVelocity = Rules.MAX_VELOCITY;
    }
    // The turn flags describe only the current tick, so each status event clears them before new
    // commands arrive.
    bodyTurned = false;
    gunTurned = false;
    radarTurned = false;
  }

  @Override
  public final void setAhead(double amount) {
    alertMoveCommandListeners();
    bot.setMove(amount);
  }

  @Override
  public final void setMaxVelocity(double amount) {
    alertMoveCommandListeners();
    maxVelocity = amount;
    bot.setMaxVelocity(amount);
  }

  @Override
  public final void setBodyTurn(double amount) {
    alertMoveCommandListeners();
    bodyTurned = true;
    bot.setTurnBody(amount);
  }

  @Override
  public final void setGunTurn(double amount) {
    gunTurned = true;
    bot.setTurnGun(amount);
  }

  @Override
  public final void setRadarTurn(double amount) {
    radarTurned = true;
    bot.setTurnRadar(amount);
  }

  @Override
  public final boolean canFire(double firePower) {
    return safety.canFire(firePower);
  }

  @Override
  public final boolean isBodyTurnSet() {
    return bodyTurned;
  }

  @Override
  public final boolean isGunTurnSet() {
    return gunTurned;
  }

  @Override
  public final void setFirePower(double amount) {
    safety.setFirePower(amount);
  }

  @Override
  public final double getRadarTurnRemaining() {
    return bot.getRadarTurnRemaining();
  }

  @Override
  public final MoveDelta getSnapshot() {
    // Remaining body turn and distance come from the robot; max velocity is the last value set
    // through this relay.
    return new MoveDelta(bot.getBodyTurnRemaining(), bot.getDistanceRemaining(), maxVelocity);
  }

  private void alertMoveCommandListeners() {
    for (MoveCommandListener listener : (Iterable<MoveCommandListener>) getListeners()) {
      listener.onMoveCommand();
    }
  }
}
