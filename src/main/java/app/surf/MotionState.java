/*
 * Position and time, plus the heading and velocity of something that moves.
 */
package app.surf;

public interface MotionState extends HasPosition, HasTime {
    double getHeading();
    double getVelocity();
}
