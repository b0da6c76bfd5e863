package app.surf;

public final class BulletInfo implements FullState {
  public static final BulletInfo DEFAULT = new BulletInfo(0, -1, 100, 0, 0, new MutablePointImpl(400, 300));

  private int index;
  private long time;
  private double power;
  private double speed;
  private double angle;
  private Point position;

  public BulletInfo(int index, long time, double power, double speed, double angle, Point position) {
    this.index = index;
    this.time = time;
    this.power = power;
    this.speed = speed;
    this.angle = angle;
    this.position = new MutablePointImpl(position);
  }

  @Override
  public final int getIndex() {
    return index;
  }

  @Override
  public final long getTime() {
    return time;
  }

  @Override
  public final double getRadius() {
    return power;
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
  public final String toString() {
    return ObjectFormatter.describe(this);
  }
}
