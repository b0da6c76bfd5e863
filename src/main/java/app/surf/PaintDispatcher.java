/*
 * Gives the current Graphics2D to each registered PaintListener through one shared canvas wrapper.
 * The color is reset to the default before each listener, so a color set by one listener never
 * reaches the next.
 */
package app.surf;

import java.awt.Graphics2D;

public final class PaintDispatcher extends AbstractSubjectHandler implements RobotEventAdapter {
    private final Graphics2DCanvas paintContext = new Graphics2DCanvas();

    public PaintDispatcher() {
        super(PaintListener.class);
    }

    @Override
    public final void onPaint(Graphics2D graphics2D) {
        paintContext.graphics = graphics2D;

        for (PaintListener current : (Iterable<PaintListener>) this.getListeners()) {
            paintContext.setColor(Graphics2DCanvas.DEFAULT_COLOR);
            current.paint(paintContext);
        }
    }
}
