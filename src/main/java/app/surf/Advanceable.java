/*
 * Motion state that can be set and also stepped forward by a movement command.
 */
package app.surf;

public interface Advanceable extends Settable {
    void advance(MoveDelta m);
}
