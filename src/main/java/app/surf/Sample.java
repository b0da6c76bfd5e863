package app.surf;

public final class Sample implements EnemyView {
	private long time;
	private double bearing;
	private double distance;
	private Point position;

	public Sample(long time, double theta, double speed, Point position) {
		this.time = time;
		this.bearing = theta;
		this.distance = speed;
		this.position = new MutablePointImpl(position);
	}

	@Override
	public final long getTime() {
		return time;
	}

	@Override
	public final double getSpeed() {
		return bearing;
	}

	@Override
	public final double getTurnRate() {
		return distance;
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
