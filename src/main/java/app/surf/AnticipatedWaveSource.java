/*
 * Exposes the current anticipated waves so other components can iterate over them.
 */
package app.surf;

public interface AnticipatedWaveSource {
    Iterable getWaves();
}
