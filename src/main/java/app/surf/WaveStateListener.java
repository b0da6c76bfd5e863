package app.surf;

public interface WaveStateListener extends BotListener {
    void onWaveUpdate(WaveSnapshot3 wave);
}
