package app.surf;

import robocode.RobotStatus;
import robocode.StatusEvent;

public final class RoundLogger implements RoundAdapter, RobotEventAdapter {
    @Override
    public final void onBeforeExecute() { }
    
    @Override
    public final void onStatus(StatusEvent event) {
        RobotStatus status;
        final int roundNum = (status = event.getStatus()).getRoundNum();
        if (roundNum == 0) {
            status.getTime();
        }
    }
    
    @Override
    public final void onRoundFinish() { }
}
