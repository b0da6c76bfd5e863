/*
 * Records weighted samples at a time and opens point cursors at integer positions.
 */
package app.surf;

public interface PointSourceFactory {
    int addSample(long time, double z, double weight);
    PointIterator cursorAt(int position);
}
