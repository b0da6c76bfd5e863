/*
 * Measurements EnemyFireStats takes for one robot pair at one tick, stored by StatsTable per pair
 * in getTime order.
 */
package app.surf;

/** Relative position and motion of one robot as seen from another at one tick. */
public final class WaveRecord implements TimeOrdered {

  /**
   * Returned by StatsTable.lookup for a pair with no history: distance 400, bearing a quarter
   * turn.
   */
  public static final WaveRecord EMPTY =
      new WaveRecord(-1, 0, 0, 400, Math.PI / 2, 1, 1, 0, 1, 0);

  private long time;
  private int fromIndex;
  private int toIndex;
  public final double distance;
  private double bearing;
  public final int direction;
  /**
   * Receives the sine of the bearing.
   */
  public final double advanceVelocity;
  /**
   * Receives the cosine of the bearing.
   */
  private double lateralSpeed;
  public final int sign;
  /**
   * Receives the enemy fire count, which is nonzero only when the current index is 0.
   */
  public final double absAdvance;

  WaveRecord(
      final long time,
      final int fromIndex,
      final int toIndex,
      final double distance,
      final double bearing,
      final int direction,
      final double advanceVelocity,
      final double lateralSpeed,
      final int sign,
      final double absAdvance) {
    this.time = time;
    this.fromIndex = fromIndex;
    this.toIndex = toIndex;
    this.distance = distance;
    this.bearing = bearing;
    this.direction = direction;
    this.advanceVelocity = advanceVelocity;
    this.lateralSpeed = lateralSpeed;
    this.sign = sign;
    this.absAdvance = absAdvance;
  }

  @Override
  public final long getTime() {
    return time;
  }

  @Override
  public final String toString() {
    return ObjectFormatter.describe(this);
  }
}
