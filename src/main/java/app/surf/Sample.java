/*
 * Kinematic sample at one time holding heading, velocity and a position wrapped in a new
 * MutablePointImpl; equality and hash go through Kinematics helpers, so it equals any EnemyView
 * with matching kinematics.
 */
package app.surf;

public final class Sample implements EnemyView {
	private long time;
	private double heading;
	private double velocity;
	private Point position;

	public Sample(long time, double heading, double velocity, Point position) {
		this.time = time;
		this.heading = heading;
		this.velocity = velocity;
		this.position = new MutablePointImpl(position);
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
	public final boolean equals(Object obj) {
		return obj == this || obj instanceof EnemyView &&
				Kinematics.sameKinematics(this, (EnemyView) obj);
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
