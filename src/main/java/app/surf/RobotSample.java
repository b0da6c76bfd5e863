/*
 * Records one robot's index, time, energy, heading, velocity and position as a FullState read
 * through getters.
 */
package app.surf;

public final class RobotSample implements FullState {
  /**
   * Default sample: index 0, time −1, energy 100, zero heading and velocity, at (400, 300).
   */
  public static final RobotSample DEFAULT = new RobotSample(0, -1, 100, 0, 0, new MutablePointImpl(400, 300));

  private int index;
  private long time;
  private double energy;
  private double heading;
  private double velocity;
  private Point position;

  public RobotSample(int index, long time, double energy, double heading, double velocity, Point position) {
    this.index = index;
    this.time = time;
    this.energy = energy;
    this.heading = heading;
    this.velocity = velocity;
    // The position is wrapped in a new MutablePointImpl rather than stored as passed.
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
