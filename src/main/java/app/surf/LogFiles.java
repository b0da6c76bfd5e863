package app.surf;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import robocode.RobocodeFileOutputStream;
import robocode.robotinterfaces.peer.ITeamRobotPeer;

/** Opens the robot's log files {@code log0.txt} to {@code log9.txt} in its data directory. */
final class LogFiles {
    static final LogFiles instance = new LogFiles();

    /** Opens the first missing log file, else the oldest; without a peer or on an error a console sink. */
    final StreamSink open() {
        NameLog log = Defaults.EMPTY;
        ITeamRobotPeer peer = log.peer;
        if (peer == null) {
            System.out.println("no robot peer for the log file");
            return new StreamSink();
        }
        try {
            File dir = peer.getDataDirectory();
            int index = 0;
            long oldest = Long.MAX_VALUE;
            for (int k = 0; k < 10; k++) {
                File file = new File(dir, "log" + k + ".txt");
                if (!file.exists()) {
                    index = k;
                    break;
                }
                if (file.lastModified() < oldest) {
                    oldest = file.lastModified();
                    index = k;
                }
            }
            OutputStream stream = new RobocodeFileOutputStream(new File(dir, "log" + index + ".txt"));
            return new StreamSink(stream, index, peer.getTime(), log.names);
        } catch (IOException | SecurityException e) {
            e.printStackTrace(System.out);
            return new StreamSink();
        }
    }
}
