/*
 * Marker that adds nothing to Listenable.
 */
package app.surf;

public interface Subscriber extends Listenable {
}
