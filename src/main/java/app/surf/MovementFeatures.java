/*
 * Snapshot of one robot's movement at one tick, built by MovementFeatureTracker on each wave match
 * and kept in time order by MovementFeatureStore.
 */
package app.surf;

/** Movement features of one robot at one tick. */
public final class MovementFeatures implements TimeOrdered {

  /**
   * Sentinel for robots with no history: time -1, wall values 500, others 10, direction and
   * movementSign 1.
   */
  public static final MovementFeatures EMPTY =
      new MovementFeatures(-1, 0, 0, 0, 0, 0, 500, 500, 10, 1, 1, 0, 0);

  private long time;
  public final double velocity;
  public final double acceleration;
  public final double turnRate;
  /**
   * Ticks since the robot last braked, meaning acceleration of at least 0.4 against its direction;
   * 0 on that tick.
   */
  public final double advanceStreak;
  private double directionStreak;
  /**
   * Smaller of the two axis distances to a wall inset by 18.
   */
  public final double wallMargin;
  public final double wallDistance; // distance to the wall along the movement direction
  public final int others;
  public final int direction;
  /**
   * Equals direction, flipped while braking.
   */
  private int movementSign;
  public final double distanceTenAgo;
  /**
   * Receives TrackerCell.hits, our one-on-one shot count.
   */
  private int shotsFired;

  MovementFeatures(
      final long time,
      final double velocity,
      final double acceleration,
      final double turnRate,
      final double advanceStreak,
      final double directionStreak,
      final double wallMargin,
      final double wallDistance,
      final int others,
      final int direction,
      final int movementSign,
      final double distanceTenAgo,
      final int shotsFired) {
    this.time = time;
    this.velocity = velocity;
    this.acceleration = acceleration;
    this.turnRate = turnRate;
    this.advanceStreak = advanceStreak;
    this.directionStreak = directionStreak;
    this.wallMargin = wallMargin;
    this.wallDistance = wallDistance;
    this.others = others;
    this.direction = direction;
    this.movementSign = movementSign;
    this.distanceTenAgo = distanceTenAgo;
    this.shotsFired = shotsFired;
  }

  @Override
  public final String toString() {
    return ObjectFormatter.describe(this);
  }

  @Override
  public final long getTime() {
    return time;
  }
}
