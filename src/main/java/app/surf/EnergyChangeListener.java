package app.surf;

public interface EnergyChangeListener extends BotListener {
    void onWave(int enemyIndex, EnergyChange wave);
}
