/*
 * A wave type that adds nothing to Wave.
 */
package app.surf;

public interface WaveView extends Wave {
}
