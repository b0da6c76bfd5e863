/*
 * Implements RobotControl by forwarding each call unchanged to the peer held in the
 * package-visible field. Every method reads that field at call time. Assigning a new peer
 * therefore redirects all later calls without recreating this object.
 */
package app.surf;

import robocode.Bullet;
import robocode.robotinterfaces.peer.ITeamRobotPeer;

/** {@link RobotControl} over the current round's peer, which is replaced each round. */
final class PeerRobot implements RobotControl {
    /**
     * This field is not final so that it can be replaced. Every method dereferences it, so it must
     * be set before the first call, or that call throws a NullPointerException.
     */
    ITeamRobotPeer peer;

    @Override
    public final String getName() { return peer.getName(); }

    @Override
    public final int getOthers() { return peer.getOthers(); }

    @Override
    public final int getNumRounds() { return peer.getNumRounds(); }

    @Override
    public final double getBattleFieldWidth() { return peer.getBattleFieldWidth(); }

    @Override
    public final double getBattleFieldHeight() { return peer.getBattleFieldHeight(); }

    @Override
    public final double getGunCoolingRate() { return peer.getGunCoolingRate(); }

    @Override
    public final long getTime() { return peer.getTime(); }

    @Override
    public final double getEnergy() { return peer.getEnergy(); }

    @Override
    public final double getGunHeat() { return peer.getGunHeat(); }

    @Override
    public final double getGunTurnRemaining() { return peer.getGunTurnRemaining(); }

    @Override
    public final double getBodyTurnRemaining() { return peer.getBodyTurnRemaining(); }

    @Override
    public final double getRadarTurnRemaining() { return peer.getRadarTurnRemaining(); }

    @Override
    public final double getDistanceRemaining() { return peer.getDistanceRemaining(); }

    /**
     * Returns whatever Bullet the peer returns for this power.
     */
    @Override
    public final Bullet setFire(double power) { return peer.setFire(power); }

    /**
     * The set methods only pass the orders to the peer. In Robocode these orders take effect when
     * the peer executes the turn, not on this call.
     */
    @Override
    public final void setMove(double distance) { peer.setMove(distance); }

    @Override
    public final void setMaxVelocity(double velocity) { peer.setMaxVelocity(velocity); }

    @Override
    public final void setTurnBody(double radians) { peer.setTurnBody(radians); }

    @Override
    public final void setTurnGun(double radians) { peer.setTurnGun(radians); }

    @Override
    public final void setTurnRadar(double radians) { peer.setTurnRadar(radians); }
}
