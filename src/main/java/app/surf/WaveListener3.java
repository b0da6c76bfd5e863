package app.surf;

public interface WaveListener3 extends BotListener {
    void onWave(int enemyIndex, Wave2 wave);
}
