package app.surf;

public final class BulletState implements BulletMotion {
  public static final BulletState EMPTY = new BulletState(-1, 0, 0, new MutablePointImpl(400, 300));

  private long time;
  private double speed;
  private double angle;
  private Point position;

  private BulletState(long time, double speed, double angle, Point position) {
    this.time = time;
    this.speed = speed;
    this.angle = angle;
    this.position = new MutablePointImpl(position);
  }

  public BulletState(MotionState state) {
    this(state.getTime(), state.getSpeed(), state.getTurnRate(), state.getPosition());
  }

  @Override
  public final long getTime() {
    return time;
  }

  @Override
  public final double getSpeed() {
    return speed;
  }

  @Override
  public final double getTurnRate() {
    return angle;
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
