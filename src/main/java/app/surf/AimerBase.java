package app.surf;

/**
 * Aiming strategy that first chooses a point to drive to and then applies the underlying
 * {@link #aimer}.
 *
 * <p>Subclasses choose the point (e.g. {@link OrbitalAiming} for orbital motion). This class
 * standardizes composition so every {@link AimingStrategy} implementation follows the same
 * choose-then-aim pattern.
 *
 * @see Aimer
 */
public abstract class AimerBase implements AimingStrategy {

  /**
   * The aimer every aim call ends with, so subclasses only choose the point and never compute the
   * move themselves.
   */
  private final Aimer aimer;

  /**
   * Creates a new {@code AimerBase} with the given aimer.
   *
   * @param aimer the {@link Aimer} used to drive the robot to the chosen point
   */
  protected AimerBase(final Aimer aimer) {
    this.aimer = aimer;
  }

  /**
   * Chooses the point to drive to.
   *
   * @param enemySnapshot current state including position, heading and velocity
   * @param target the reference point
   * @param orbitDirection orbital direction: +1 or -1
   * @return the point to drive to
   */
  public abstract Point predictPosition(
      MotionState enemySnapshot, Point target, int orbitDirection);

  /**
   * Computes my movement toward the chosen point.
   *
   * @param mySnapshot current my state including position, speed, velocity
   * @param predicted the reference point
   * @param orbitDirection orbital direction: +1 or -1
   * @return {@link MoveDelta} specifying bearing, distance, and max velocity
   */
  @Override
  public final MoveDelta aim(
      final MotionState mySnapshot, final Point predicted, final int orbitDirection) {
    // predictPosition is handed our own snapshot here, whatever its parameter name says, so the
    // chosen point is built from our position.
    final Point predictedPosition = predictPosition(mySnapshot, predicted, orbitDirection);
    // use existing aimer
    return aimer.aim(mySnapshot, predictedPosition);
  }
}
