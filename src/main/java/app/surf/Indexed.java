/*
 * Anything that can report an integer index.
 */
package app.surf;

public interface Indexed {
    int getIndex();
}
