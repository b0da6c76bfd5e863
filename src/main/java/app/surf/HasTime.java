/*
 * Anything that can report its time as a long.
 */
package app.surf;

public interface HasTime {
    long getTime();
}
