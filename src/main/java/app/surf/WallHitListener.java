/*
 * Receives the estimated damage of each wall collision by this robot.
 */
package app.surf;

public interface WallHitListener extends BotListener {
    void onWallHit(double damage);
}
