/*
 * Draws on the shared canvas when the robot paints.
 */
package app.surf;

public interface PaintListener extends BotListener {
    void paint(Canvas c);
}
