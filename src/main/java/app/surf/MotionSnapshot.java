/*
 * Captures a robot's time, heading, velocity and position from a MotionState. Equality and hashing
 * go through Kinematics, so a snapshot compares equal to any BulletMotion with the same
 * kinematics.
 */
package app.surf;

public final class MotionSnapshot implements BulletMotion {
  /**
   * Default snapshot: time −1, zero heading and velocity, at (400, 300).
   */
  public static final MotionSnapshot EMPTY = new MotionSnapshot(-1, 0, 0, new MutablePointImpl(400, 300));

  private long time;
  private double heading;
  private double velocity;
  private Point position;

  private MotionSnapshot(long time, double heading, double velocity, Point position) {
    this.time = time;
    this.heading = heading;
    this.velocity = velocity;
    // The position is wrapped in a new MutablePointImpl rather than stored as passed.
    this.position = new MutablePointImpl(position);
  }

  public MotionSnapshot(MotionState state) {
    this(state.getTime(), state.getHeading(), state.getVelocity(), state.getPosition());
  }

  @Override
  public final long getTime() {
    return time;
  }

  @Override
  public final double getHeading() {
    return heading;
  }

  @Override
  public final double getVelocity() {
    return velocity;
  }

  @Override
  public final Point getPosition() {
    return position;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof BulletMotion)) {
      return false;
    }
    // Any BulletMotion can be equal to this object, so hashCode must use the matching Kinematics
    // hash.
    return Kinematics.sameKinematics(this, (BulletMotion) object);
  }

  @Override
  public final int hashCode() {
    return Kinematics.kinematicsHash(this);
  }

  @Override
  public final String toString() {
    return ObjectFormatter.describe(this);
  }
}
