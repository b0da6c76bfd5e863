/*
 * Canvas backed by a Java2D Graphics2D held in the public graphics field, which callers swap to
 * point painting at a real surface. Until then it holds NullGraphics.INSTANCE, so drawing calls
 * build shapes that are then discarded. Each method converts Points into Java2D shapes, treating
 * every point and marker as centred on its coordinates. setColor keeps a cache of the last color
 * and the graphics object it was applied to, and skips redundant Graphics2D.setColor calls.
 */
package app.surf;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

public final class Graphics2DCanvas implements Canvas {
	public static final Color DEFAULT_COLOR = Color.BLACK;

	/**
	 * Replace this before painting for output to appear; setColor notices the swap by identity and
	 * reapplies the color on its next call.
	 */
	public Graphics2D graphics;

	/**
	 * The color and the graphics it was last applied to are cached together; both start null, so
	 * the first setColor always reaches the graphics. The cache assumes color changes go through
	 * this method.
	 */
	private Color currentColor = null;

	private Graphics2D colorGraphics = null;

	public Graphics2DCanvas() {
		graphics = NullGraphics.INSTANCE;
	}

	@Override
	public final void setColor(Color color) {
		// Both comparisons are by identity: an equal but distinct Color object, or a newly
		// assigned graphics, both trigger a real setColor.
		if (currentColor != color || colorGraphics != graphics) {
			currentColor = color;
			colorGraphics = graphics;
			graphics.setColor(color);
		}
	}

	@Override
	public final void drawCircle(Point center, double radius) {
		graphics.draw(circleAround(center, radius));
	}

	@Override
	public final void fillPoint(Point point) {
		// Points are filled as discs of radius 3, 6 units across.
		graphics.fill(circleAround(point, 3.0));
	}

	@Override
	public final void drawArc(Point center, double radius, double startAngle, double extent) {
		Graphics2D target = graphics;
		Arc2D.Double arc;
		(arc = new Arc2D.Double())
				.setArcByCenter(center.getX(), center.getY(), radius, Math.toDegrees(startAngle - Math.PI / 2), Math.toDegrees(extent), 0);
		target.draw(arc);
	}

	@Override
	public final void drawLine(Point from, Point to) {
		graphics.draw(new Line2D.Double(from.getX(), from.getY(), to.getX(), to.getY()));
	}

	@Override
	public final void drawRadialLine(Point center, double angle, double innerDistance, double outerDistance) {
		// Draws only the part of the ray from center at the given angle that lies between the two
		// distances, for example a tick from 10 to 20 units out.
		drawLine(GeometryUtils.translatedPoint(center, angle, innerDistance), GeometryUtils.translatedPoint(center, angle, outerDistance));
	}

	@Override
	public final void drawMarker(Point point) {
		// Markers are squares 36 units on a side, centred on the point.
		graphics.draw(rectangleAround(point, 18.0, 18.0));
	}

	@Override
	public final void drawRectangle(Point center, double halfWidth, double halfHeight) {
		graphics.draw(rectangleAround(center, halfWidth, halfHeight));
	}

	private static Rectangle2D rectangleAround(Point center, double halfWidth, double halfHeight) {
		// Java2D rectangles take a corner and a full size, so the half-extents are subtracted from
		// the centre and then doubled.
		return new Rectangle2D.Double(center.getX() - halfWidth, center.getY() - halfHeight, 2.0 * halfWidth, 2.0 * halfHeight);
	}

	private static Ellipse2D circleAround(Point center, double radius) {
		return new Ellipse2D.Double(center.getX() - radius, center.getY() - radius, 2.0 * radius, 2.0 * radius);
	}
}
