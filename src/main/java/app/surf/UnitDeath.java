package app.surf;

public final class UnitDeath {
	public final long time;
	public final boolean dead;

	public UnitDeath(long time, boolean destroyed) {
		this.time = time;
		dead = destroyed;
	}
}
