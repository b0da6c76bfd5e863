package app.surf;

import java.awt.Graphics2D;

public final class PaintDispatcher extends AbstractSubscriber implements RobotEventAdapter {
    private final Graphics2DCanvas paintContext = new Graphics2DCanvas();

    public PaintDispatcher() {
        super(PaintListener.class);
    }

    @Override
    public final void onPaint(Graphics2D graphics2D) {
        paintContext.graphics = graphics2D;

        for (PaintListener current : (Iterable<PaintListener>) this.getHandlers()) {
            paintContext.setColor(Graphics2DCanvas.DEFAULT_COLOR);
            current.paint(paintContext);
        }
    }
}
