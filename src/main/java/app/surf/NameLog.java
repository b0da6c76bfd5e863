package app.surf;

import java.util.LinkedHashSet;
import java.util.Set;

import robocode.robotinterfaces.peer.ITeamRobotPeer;

/** Shared holder of the current peer and the names of the robots scanned in the battle. */
public final class NameLog {
    public ITeamRobotPeer peer;

    /**
     * Keeps each name once, in the order it was first added.
     */
    public final Set names = new LinkedHashSet();
}
