package app.surf;

import robocode.robotinterfaces.IInteractiveRobot;
import robocode.robotinterfaces.IPaintRobot;
import robocode.robotinterfaces.ITeamRobot;

/** The robot interfaces Robocode calls a team, interactive and paint robot through. */
public interface RobotEntry extends ITeamRobot, IInteractiveRobot, IPaintRobot {
}
