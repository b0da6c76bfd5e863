package app.surf;

public interface BulletWave2 extends FlaggedWave {
    double getHeading();

    @Override
    boolean isActive();

    long getExpiry();
}
