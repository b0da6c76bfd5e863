package app.surf;

public final class BulletInfo implements FullState {
  public static final BulletInfo DEFAULT = new BulletInfo(0, -1, 100, 0, 0, new MutablePointImpl(400, 300));

  private int index;
  private long time;
  private double energy;
  private double heading;
  private double velocity;
  private Point position;

  public BulletInfo(int index, long time, double energy, double heading, double velocity, Point position) {
    this.index = index;
    this.time = time;
    this.energy = energy;
    this.heading = heading;
    this.velocity = velocity;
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
  public final double getEnergy() {
    return energy;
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
  public final String toString() {
    return ObjectFormatter.describe(this);
  }
}
