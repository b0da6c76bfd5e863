/*
 * Death record for one unit: when it died and whether that was confirmed.
 */
package app.surf;

public final class UnitDeath {
	public final long time;
	public final boolean confirmed;

	public UnitDeath(long time, boolean confirmed) {
		this.time = time;
		this.confirmed = confirmed;
	}
}
