/*
 * Fire-control contract: a check whether a given power may be fired, and a setter that schedules
 * that power.
 */
package app.surf;

public interface GunControl {
    boolean canFire(double power);
    void setFirePower(double power);
}
