package app.surf;

public interface EnergyChange extends Indexed {
    @Override
    int getIndex();

    double getEnergyDelta();

    default double getEnergyDrop() {
        double power = getEnergyDelta();
        return -power;
    }

    long getStartTime();

    long getEndTime();

    double getEnemyEnergy();
}
