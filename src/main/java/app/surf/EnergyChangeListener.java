/*
 * Bot listener called with an enemy index and its energy change.
 */
package app.surf;

public interface EnergyChangeListener extends BotListener {
    void onEnergyChange(int enemyIndex, EnergyChange wave);
}
