/*
 * Receives wave hits matched to energy changes, and fire powers inferred from them.
 */
package app.surf;

public interface EnergyMatchListener extends BotListener {

    void onWaveHit(MatchedWave matchedWave, int target, long waveStartTime);

    void onEnemyFired(int shooter, long time, double power);
}
