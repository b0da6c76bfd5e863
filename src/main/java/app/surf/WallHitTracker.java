/*
 * Counts this robot's wall collisions and estimates the damage of each one from the predicted
 * velocity saved just before each turn executes. It passes that damage to every WallHitListener
 * and logs the totals after the last round.
 */
package app.surf;

import robocode.HitWallEvent;

public final class WallHitTracker extends AbstractSubjectHandler implements RoundAdapter, RobotEventAdapter {
    private final RobotView robotState;

    private int hits = 0;
    private double wallDamage = 0.0;
    private double velocity;

    public WallHitTracker(RobotView robotState) {
        super(WallHitListener.class);
        this.robotState = robotState;
    }

    @Override
    public final void onRoundStart() {
        velocity = 0.0;
    }

    @Override
    public final void onHitWall(HitWallEvent e) {
        // Damage is half the speed minus 1, never negative. Speed 8 gives 3, and a speed of 2 or
        // less gives 0.
        double wallDamage = Math.max(
            (Math.abs(velocity) / 2.0) - 1.0,
            0.0
        );
        ++hits;
        this.wallDamage += wallDamage;
        Logging.logger.trace("{} I hit wall {} {}", robotState.getTime(), velocity, wallDamage);

        for (WallHitListener current : (Iterable<WallHitListener>) this.getListeners()) {
            current.onWallHit(wallDamage);
        }
    }

    @Override
    public final void onBeforeExecute() {
        // Saved before the turn runs, so onHitWall sees the speed the robot was expected to move
        // at.
        velocity = robotState.getPredicted().getVelocity();
    }

    @Override
    public final void onLastRoundFinish() {
        Logging.logger.info("Total HitWall: {}, {}", hits, wallDamage);
    }
}
