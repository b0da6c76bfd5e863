/*
 * A Graphics2D that does nothing: every void drawing, filling, clipping, transform and setting
 * method has an empty body, every getter returns null, create returns the instance itself, and
 * drawImage and hit return false. Graphics2DCanvas starts with the shared INSTANCE, so painting
 * through a canvas before a real Graphics2D is assigned produces no output and throws nothing from
 * these calls. It holds no fields, so one instance serves every canvas. A caller that reads color,
 * font, clip, transform, paint, stroke or rendering hints back from it gets null and must handle
 * that.
 */
package app.surf;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.text.AttributedCharacterIterator;
import java.util.Map;

final class NullGraphics extends Graphics2D {
	/**
	 * The only instance, since the constructor is private; Graphics2DCanvas compares graphics
	 * objects by identity, so all its default canvases see this same object.
	 */
	public static final Graphics2D INSTANCE = new NullGraphics();

	private NullGraphics() {
	}

	/**
	 * Shapes are dropped, though Graphics2DCanvas still allocates its Line2D, Arc2D, Ellipse2D and
	 * Rectangle2D before handing them here.
	 */
	@Override
	public final void draw(Shape shape) {
	}

	/**
	 * Reports the image as not fully drawn; the observer argument is ignored, so it is never
	 * notified later either.
	 */
	@Override
	public final boolean drawImage(Image image, AffineTransform transform, ImageObserver observer) {
		return false;
	}

	@Override
	public final void drawImage(BufferedImage image, BufferedImageOp op, int x, int y) {
	}

	@Override
	public final void drawRenderedImage(RenderedImage image, AffineTransform transform) {
	}

	@Override
	public final void drawRenderableImage(RenderableImage image, AffineTransform transform) {
	}

	@Override
	public final void drawString(String text, int x, int y) {
	}

	@Override
	public final void drawString(String text, float x, float y) {
	}

	@Override
	public final void drawString(AttributedCharacterIterator iterator, int x, int y) {
	}

	@Override
	public final boolean drawImage(Image image, int x, int y, ImageObserver observer) {
		return false;
	}

	@Override
	public final boolean drawImage(Image image, int x, int y, int width, int height, ImageObserver observer) {
		return false;
	}

	@Override
	public final boolean drawImage(Image image, int x, int y, Color background, ImageObserver observer) {
		return false;
	}

	@Override
	public final boolean drawImage(Image image, int x, int y, int width, int height, Color background, ImageObserver observer) {
		return false;
	}

	@Override
	public final boolean drawImage(Image image, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ImageObserver observer) {
		return false;
	}

	@Override
	public final boolean drawImage(Image image, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Color background,
			                               ImageObserver observer) {
		return false;
	}

	/**
	 * Nothing to release, and the instance stays usable after dispose, which matters because
	 * create hands out this same object.
	 */
	@Override
	public final void dispose() {
	}

	@Override
	public final void drawString(AttributedCharacterIterator iterator, float x, float y) {
	}

	@Override
	public final void drawGlyphVector(GlyphVector glyphs, float x, float y) {
	}

	@Override
	public final void fill(Shape shape) {
	}

	/**
	 * Reports no intersection for any shape, so hit testing through this object never finds
	 * anything.
	 */
	@Override
	public final boolean hit(Rectangle rectangle, Shape shape, boolean onStroke) {
		return false;
	}

	/**
	 * No device backs this object; callers get null, not a configuration.
	 */
	@Override
	public final GraphicsConfiguration getDeviceConfiguration() {
		return null;
	}

	@Override
	public final void setComposite(Composite composite) {
	}

	@Override
	public final void setPaint(Paint paint) {
	}

	@Override
	public final void setStroke(Stroke stroke) {
	}

	@Override
	public final void setRenderingHint(RenderingHints.Key key, Object value) {
	}

	/**
	 * Hints are neither stored nor returned, so a hint just set with setRenderingHint reads back
	 * as null.
	 */
	@Override
	public final Object getRenderingHint(RenderingHints.Key key) {
		return null;
	}

	@Override
	public final void setRenderingHints(Map<?, ?> hints) {
	}

	@Override
	public final void addRenderingHints(Map<?, ?> hints) {
	}

	@Override
	public final RenderingHints getRenderingHints() {
		return null;
	}

	/**
	 * Returns itself rather than a copy; with no state there is nothing to copy, and disposing the
	 * result affects nothing.
	 */
	@Override
	public final Graphics create() {
		return this;
	}

	@Override
	public final void translate(int x, int y) {
	}

	/**
	 * The color passed to setColor is not kept; Graphics2DCanvas tracks its own currentColor and
	 * never reads the color back.
	 */
	@Override
	public final Color getColor() {
		return null;
	}

	@Override
	public final void setColor(Color color) {
	}

	@Override
	public final void setPaintMode() {
	}

	@Override
	public final void setXORMode(Color color) {
	}

	@Override
	public final Font getFont() {
		return null;
	}

	@Override
	public final void setFont(Font font) {
	}

	@Override
	public final FontMetrics getFontMetrics(Font font) {
		return null;
	}

	/**
	 * Returns null, which Graphics documents as meaning there is no clip.
	 */
	@Override
	public final Rectangle getClipBounds() {
		return null;
	}

	@Override
	public final void clipRect(int x, int y, int width, int height) {
	}

	@Override
	public final void setClip(int x, int y, int width, int height) {
	}

	@Override
	public final Shape getClip() {
		return null;
	}

	@Override
	public final void setClip(Shape clip) {
	}

	@Override
	public final void copyArea(int x, int y, int width, int height, int dx, int dy) {
	}

	@Override
	public final void drawLine(int x1, int y1, int x2, int y2) {
	}

	@Override
	public final void fillRect(int x, int y, int width, int height) {
	}

	@Override
	public final void clearRect(int x, int y, int width, int height) {
	}

	@Override
	public final void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
	}

	@Override
	public final void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
	}

	@Override
	public final void drawOval(int x, int y, int width, int height) {
	}

	@Override
	public final void fillOval(int x, int y, int width, int height) {
	}

	@Override
	public final void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
	}

	@Override
	public final void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
	}

	@Override
	public final void drawPolyline(int[] xPoints, int[] yPoints, int pointCount) {
	}

	@Override
	public final void drawPolygon(int[] xPoints, int[] yPoints, int pointCount) {
	}

	@Override
	public final void fillPolygon(int[] xPoints, int[] yPoints, int pointCount) {
	}

	/**
	 * Transform calls are ignored, and getTransform below returns null rather than an identity
	 * transform.
	 */
	@Override
	public final void translate(double tx, double ty) {
	}

	@Override
	public final void rotate(double theta) {
	}

	@Override
	public final void rotate(double theta, double x, double y) {
	}

	@Override
	public final void scale(double sx, double sy) {
	}

	@Override
	public final void shear(double shx, double shy) {
	}

	@Override
	public final void transform(AffineTransform transform) {
	}

	@Override
	public final void setTransform(AffineTransform transform) {
	}

	@Override
	public final AffineTransform getTransform() {
		return null;
	}

	@Override
	public final Paint getPaint() {
		return null;
	}

	@Override
	public final Composite getComposite() {
		return null;
	}

	@Override
	public final void setBackground(Color color) {
	}

	@Override
	public final Color getBackground() {
		return null;
	}

	@Override
	public final Stroke getStroke() {
		return null;
	}

	@Override
	public final void clip(Shape shape) {
	}

	@Override
	public final FontRenderContext getFontRenderContext() {
		return null;
	}
}
