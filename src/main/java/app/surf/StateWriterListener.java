/*
 * Writes its commands into the movement control after each turn.
 */
package app.surf;

public interface StateWriterListener extends BotListener {
    void writeTo(MovementControl controller);
}
