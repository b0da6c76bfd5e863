/*
 * Forwards Robocode's interactive input callbacks to subscribed MouseMoveListener objects. Of all
 * the callbacks, only onMouseMoved calls listeners: it turns the event's x and y into one point
 * and hands it to each listener that getListeners returns, in that order.
 */
package app.surf;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import robocode.robotinterfaces.IInteractiveEvents;

public final class MouseEventBroadcaster extends AbstractSubjectHandler implements IInteractiveEvents {

    public MouseEventBroadcaster() {
        // onMouseMoved casts every listener from getListeners to MouseMoveListener, so this class
        // argument and that cast must name the same type.
        super(MouseMoveListener.class);
    }

    @Override
    public final void onKeyPressed(KeyEvent event) {
        for (Object listener : getListeners()) {

        }
    }

    @Override
    public final void onKeyReleased(KeyEvent event) {

    }

    @Override
    public final void onKeyTyped(KeyEvent event) {

    }

    @Override
    public final void onMouseClicked(MouseEvent event) {

    }

    @Override
    public final void onMouseEntered(MouseEvent event) {

    }

    @Override
    public final void onMouseExited(MouseEvent event) {

    }

    @Override
    public final void onMousePressed(MouseEvent event) {

    }

    @Override
    public final void onMouseReleased(MouseEvent event) {

    }

    @Override
    public final void onMouseMoved(MouseEvent event) {
        // One point is built per event, and that same instance reaches every listener in turn.
        MutablePointImpl point = new MutablePointImpl(event.getX(), event.getY());
        for (MouseMoveListener listener : (Iterable<MouseMoveListener>) getListeners()) {
            listener.onMouseMoved(point);
        }
    }

    @Override
    public final void onMouseDragged(MouseEvent event) {

    }

    @Override
    public final void onMouseWheelMoved(MouseWheelEvent event) {

    }

}
