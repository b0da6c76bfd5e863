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
 * Listener for robot events.
 */
public interface RobotEventListener extends BotListener {
    /**
     * Invoked when the round has ended.
     */
    void onRoundEnded(robocode.RoundEndedEvent event);

    /**
     * Invoked when the battle has ended.
     */
    void onBattleEnded(BattleEndedEvent event);

    /**
     * Invoked when this robot won the round.
     */
    void onWin(WinEvent event);

    /**
     * Invoked if the robot skips a turn.
     */
    void onSkippedTurn(SkippedTurnEvent event) ;

    /**
     * Receives a status event.
     */
    void onStatus(StatusEvent event);

    /**
     * Second handler for status events.
     */
    void onStatusUpdate(StatusEvent event);

    /**
     * Invoked when a robot dies.
     */
    void onRobotDeath(RobotDeathEvent event);


    /**
     * Invoked when a round starts.
     */
    void onRoundStarted();

    /**
     * Invoked when a bullet fired by this robot has missed.
     */
    void onBulletMissed(BulletMissedEvent event);

    /**
     * Invoked when a bullet fired by this robot has hit another bullet.
     */
    void onBulletHitBullet(BulletHitBulletEvent event);

    /**
     * Invoked when a bullet fired by this robot has hit another robot.
     */
    void onBulletHit(BulletHitEvent event);

    /**
     * This method is called if your robot collides with another robot.
     *
     * @param event the collision
     */
    void onHitRobot(HitRobotEvent event);

    /**
     * This method is called if your robot collides with a wall.
     *
     * @param event the collision
     */
    void onHitWall(HitWallEvent event);

    /**
     * Invoked when this robot has been hit by a bullet.
     *
     * @param event the hit
     */
    void onHitByBullet(HitByBulletEvent event);

    /** 
     * This method is called each time a turn starts.
     */
    void onTurnStarted();

    /**
     * This method is called when the radar has scanned another robot.
     */
    void onScannedRobot(ScannedRobotEvent event);

    /** 
     * This method is called each time a turn ended.
     */
    void onTurnEnded();

    /**
     * This method is called each turn, right after onTurnEnded.
     */
    void onAfterTurnEnded();

    /**
     * This method is called each turn, after the robot is painted.
     */
    void onAfterPaint();

    /**
     * This method is called when the robot is repainting.
     * 
     * @param g the graphic objects
     */
    void onPaint(Graphics2D g);

    /**
     * Invoked when your robot dies.
     */
    void onDeath(DeathEvent event);

    /**
     * This method is called each turn right before the robot's commands are executed, and once more on its death.
     */
    void onBeforeExecute();

}
