/*
 * Gathers the battle queries and set commands that the robot's logic uses, so that logic can
 * depend on this interface instead of on the Robocode peer. Getters report the current state, and
 * setters pass movement, turn and fire orders.
 */
package app.surf;

import robocode.Bullet;

/** The robot peer's methods the logic reads the battle and moves the body through. */
public interface RobotControl {
    String getName();

    int getOthers();

    int getNumRounds();

    double getBattleFieldWidth();

    double getBattleFieldHeight();

    double getGunCoolingRate();

    long getTime();

    double getEnergy();

    double getGunHeat();

    double getGunTurnRemaining();

    double getBodyTurnRemaining();

    double getRadarTurnRemaining();

    double getDistanceRemaining();

    Bullet setFire(double power);

    void setMove(double distance);

    void setMaxVelocity(double velocity);

    void setTurnBody(double radians);

    void setTurnGun(double radians);

    void setTurnRadar(double radians);
}
