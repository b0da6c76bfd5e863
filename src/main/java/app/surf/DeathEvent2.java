package app.surf;

public final class DeathEvent2 {
	public final long time;
	public final boolean dead;

	public DeathEvent2(long time, boolean destroyed) {
		this.time = time;
		dead = destroyed;
	}
}
