/*
 * Motion state that also carries an index and an energy level.
 */
package app.surf;

public interface Bounded extends MotionState, Indexed {
    double getEnergy();
}
