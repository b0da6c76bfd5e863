/*
 * A wave that can report whether it is still active.
 */
package app.surf;

public interface FlaggedWave extends Wave {

    boolean isActive();
}
