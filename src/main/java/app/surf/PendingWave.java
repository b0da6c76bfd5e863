/*
 * A live wave held by WaveQueue. Setting its position recomputes a score through the queue's
 * scorer, and updateDistance caches how far the wave has travelled at a turn. The queue compares
 * the two to decide when to drop the wave, and data holds the factory result that snapshot
 * returns.
 */
package app.surf;

import java.util.function.ToDoubleFunction;

final class PendingWave implements Predictor {
    private WaveIdentity robot;
    private Point origin;
    /**
     * The scorer's value at the origin; WaveQueue drops the wave once distance squared exceeds it.
     */
    double score;
    private final int robotId;
    private final ToDoubleFunction scorer;
    private final double speed;
    double distance;
    Object data;
    boolean expired = false;

    PendingWave(WaveIdentity parameters, Point to,
                ToDoubleFunction scorer) {

        this.robot = parameters;
        this.robotId = parameters.getIndex();
        this.scorer = scorer;
        // Computed only after robot is assigned, because Wave's default getSpeed reads the robot's
        // power.
        this.speed = Predictor.super.getSpeed();
        this.setPosition(to);
    }

    @Override
    public final WaveIdentity getRobot() {
        return this.robot;
    }

    @Override
    public final Point getOrigin() {
        return this.origin;
    }

    @Override
    public final void setPosition(Point to) {
        this.origin = to;
        this.score = this.scorer.applyAsDouble(to);
    }

    @Override
    public final int getIndex() {
        return this.robotId;
    }

    @Override
    public final double getSpeed() {
        return this.speed;
    }

    @Override
    public final Object snapshot() {
        return this.data;
    }

    @Override
    public final void deactivate() {
        this.expired = true;
    }

    @Override
    public final boolean isActive() {
        return !this.expired;
    }

    final void updateDistance(long time) {
        this.distance = this.distanceAt(time);
    }

    @Override
    public final String toString() {
        return Wave.describe(this);
    }
}
