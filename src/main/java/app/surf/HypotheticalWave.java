/*
 * Wave subtype declaring no members; only its type sets it apart.
 */
package app.surf;

public interface HypotheticalWave extends Wave {
}
