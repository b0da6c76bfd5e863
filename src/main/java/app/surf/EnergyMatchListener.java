package app.surf;

public interface EnergyMatchListener extends BotListener {

    void onWaveHit(MatchedWave matchedWave, int target, long waveStartTime);

    void onFactor(int target, long time, double offset);
}
