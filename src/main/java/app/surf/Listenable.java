/*
 * Anything that accepts a MovementControl through register.
 */
package app.surf;

public interface Listenable {
    void register(MovementControl control);
}
