/*
 * An own bullet wave with its heading, active flag and the turn it ended.
 */
package app.surf;

public interface OwnBulletWave extends FlaggedWave {
    double getHeading();

    @Override
    boolean isActive();

    long getExpiry();
}
