package app.surf;

/**
 * The default onMouseMoved does nothing, so implementers override only what they need.
 */
public interface MouseMoveListener extends BotListener {

    /**
     * Called with the cursor position when the mouse has moved.
     *
     * @param point the position of the mouse cursor.
     */
    default void onMouseMoved(Point point) {}
}
