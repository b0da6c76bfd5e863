/*
 * Read-only view of pending body and gun turns, remaining radar turn, and a movement snapshot.
 */
package app.surf;

public interface Aimable {
    boolean isBodyTurnSet();
    boolean isGunTurnSet();
    double getRadarTurnRemaining();
    MoveDelta getSnapshot();
}
