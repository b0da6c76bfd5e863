package app.surf;

import java.awt.Graphics2D;

import robocode.BattleEndedEvent;
import robocode.BulletHitBulletEvent;
import robocode.BulletHitEvent;
import robocode.BulletMissedEvent;
import robocode.DeathEvent;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.HitWallEvent;
import robocode.RobotDeathEvent;
import robocode.RoundEndedEvent;
import robocode.ScannedRobotEvent;
import robocode.SkippedTurnEvent;
import robocode.StatusEvent;
import robocode.WinEvent;

/**
 * Robot event listener whose methods all default to doing nothing.
 */
public interface RobotEventAdapter extends RobotEventListener {
    /**
     * Invoked when the round has ended.
     */
    @Override
    default void onRoundEnded(robocode.RoundEndedEvent event) {}

    /**
     * Invoked when the battle has ended.
     */
    @Override
    default void onBattleEnded(BattleEndedEvent event) {}

    /**
     * Invoked when this robot won the round.
     */
    @Override
    default void onWin(WinEvent event) {}

    /**
     * Invoked if the robot skips a turn.
     */
    @Override
    default void onSkippedTurn(SkippedTurnEvent event) {};

    /**
     * Receives a status event.
     */
    @Override
    default void onStatus(StatusEvent event) {}

    /**
     * Second handler for status events.
     */
    @Override
    default void onStatusUpdate(StatusEvent event) {}

    /**
     * Invoked when a robot dies.
     */
    @Override
    default void onRobotDeath(RobotDeathEvent event) {}


    /**
     * Invoked when a round starts.
     */
    @Override
    default void onRoundStarted() {}

    /**
     * Invoked when a bullet fired by this robot has missed.
     */
    @Override
    default void onBulletMissed(BulletMissedEvent event) {}

    /**
     * Invoked when a bullet fired by this robot has hit another bullet.
     */
    @Override
    default void onBulletHitBullet(BulletHitBulletEvent event) {}

    /**
     * Invoked when a bullet fired by this robot has hit another robot.
     */
    @Override
    default void onBulletHit(BulletHitEvent event) {}

    /**
     * This method is called if your robot collides with another robot.
     *
     * @param event the collision
     */
    @Override
    default void onHitRobot(HitRobotEvent event) {}

    /**
     * This method is called if your robot collides with a wall.
     *
     * @param event the collision
     */
    @Override
    default void onHitWall(HitWallEvent event) {}

    /**
     * Invoked when this robot has been hit by a bullet.
     *
     * @param event the hit
     */
    @Override
    default void onHitByBullet(HitByBulletEvent event) {}

    /**
     * This method is called each time a turn starts.
     */
    @Override
    default void onTurnStarted() {}

    /**
     * This method is called when the radar has scanned another robot.
     */
    @Override
    default void onScannedRobot(ScannedRobotEvent event) {}

    /**
     * This method is called each time a turn ended.
     */
    @Override
    default void onTurnEnded() {}

    /**
     * This method is called each turn, right after onTurnEnded.
     */
    @Override
    default void onAfterTurnEnded() {}

    /**
     * This method is called each turn, after the robot is painted.
     */
    @Override
    default void onAfterPaint() {}

    /**
     * This method is called when the robot is repainting.
     *
     * @param g the graphic objects
     */
    @Override
    default void onPaint(Graphics2D g) {}

    /**
     * Invoked when your robot dies.
     */
    @Override
    default void onDeath(DeathEvent event) {}

    /**
     * This method is called each turn right before the robot's commands are executed, and once more on its death.
     */
    @Override
    default void onBeforeExecute() {}
}
