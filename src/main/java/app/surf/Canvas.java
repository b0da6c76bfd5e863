/*
 * Drawing operations that shapes use to paint themselves, with points and angles in the plane's
 * coordinates; Graphics2DCanvas is the Java2D implementation.
 */
package app.surf;

import java.awt.Color;

public interface Canvas {
	void setColor(Color color);

	void drawCircle(Point center, double radius);

	void fillPoint(Point point);

	void drawArc(Point center, double radius, double startAngle, double extent);

	void drawLine(Point from, Point to);

	void drawRadialLine(Point center, double angle, double innerDistance, double outerDistance);

	void drawMarker(Point point);

	void drawRectangle(Point center, double halfWidth, double halfHeight);
}
