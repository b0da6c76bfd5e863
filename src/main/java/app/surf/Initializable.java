/*
 * Anything with an init step, which the caches call on creation and again at round start.
 */
package app.surf;

public interface Initializable {
    void init();
}
