package app.surf;

import java.util.List;

/** The waves and the robot state one surf search scores against. */
public final class TargetingInput {
    public final RobotState state;
    public final RoundSnapshot round;
    public final List waves;
    public final List snapshots;
    public final List specialWaves;

    public TargetingInput(RobotState state, RoundSnapshot round, List waves, List snapshots, List specialWaves) {
        this.state = state;
        this.round = round;
        this.waves = waves;
        this.snapshots = snapshots;
        this.specialWaves = specialWaves;
    }
}
