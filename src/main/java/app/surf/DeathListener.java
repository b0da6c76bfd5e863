/*
 * Listener that receives a unit id together with that unit's UnitDeath record.
 */
package app.surf;

public interface DeathListener extends BotListener {
	void onUnitDeath(int unitId, UnitDeath death);
}
