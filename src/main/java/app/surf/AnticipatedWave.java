/*
 * Wave subtype that declares no members beyond those of Wave.
 */
package app.surf;

public interface AnticipatedWave extends Wave {
}
