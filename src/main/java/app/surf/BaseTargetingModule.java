/*
 * Builds the robot's component chain on the event router and hands the resulting model to the
 * subclass's logic factory. Several components take earlier ones as constructor arguments, so the
 * posting order matters.
 */
package app.surf;

public abstract class BaseTargetingModule extends RobotBase {
  protected abstract RobotLogic createLogic(EventRouter robotPeer, TargetingContext ch);

  @Override
  public final RobotLogic createDelegate(EventRouter peer, RobotControl robot) {
    SimulationModel model = peer.post(new SimulationModel(peer, robot));
    GunControl firingGun = peer.post(new FiringGun(robot));
    MovementControl powerGun = peer.post(new MovementCommandRelay(robot, firingGun));
    RobotView robotView = peer.post(new RobotStateTracker(powerGun));
    // The model's engine and robot are filled in after construction, once the trackers they refer
    // to exist.
    model.engine = robotView;
    peer.post(new RoundDispatcher(robot.getNumRounds()));
    peer.post(new StateWriterDispatcher(powerGun));
    peer.post(new PaintDispatcher());
    peer.post(new WallHitTracker(robotView));
    model.robot = peer.post(new EnergyTracker(robotView));
    peer.post(new BulletFiredDispatcher(model));
    return createLogic(peer, model);
  }
}
