package app.surf;

public interface WaveListener2 extends BotListener {

    void onWaveHit(MatchedWave matchedWave, int target, long waveStartTime);

    void onFactor(int target, long time, double offset);
}
