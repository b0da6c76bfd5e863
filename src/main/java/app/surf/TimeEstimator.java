/*
 * Gives a time estimate for the robot at the given index.
 */
package app.surf;

public interface TimeEstimator {
    long estimateTime(int robotIndex);
}
