/*
 * Anything that can paint itself onto a Canvas.
 */
package app.surf;

public interface Drawable {
	void paint(Canvas canvas);
}
