package app.surf;

public interface EnergyChange extends Indexed {
    @Override
    int getIndex();

    double getBulletPower();

    default double getNegativePower() {
        double power = getBulletPower();
        return -power;
    }

    long getStartTime();

    long getEndTime();

    double getEnemyEnergy();
}
