/*
 * At each turn end, walks the ready targets from the scan source. Every entry whose state is from
 * the current turn goes, with the entry's index, to each WaveMatchListener, and entries with older
 * states are skipped.
 */
package app.surf;

public final class WaveMatcher extends AbstractSubjectHandler implements RobotEventAdapter {
    private final RoundInfo robotState;
    private final ScanSource waves;

    public WaveMatcher(RoundInfo robotState, ScanSource waves) {
        super(WaveMatchListener.class);
        this.robotState = robotState;
        this.waves = waves;
    }

    @Override
    public final void onTurnEnded() {
        for (HistoryEntry entry : (Iterable<HistoryEntry>) waves.getReadyTargets()) {
            FullState state = entry.getState();

            if (state.getTime() == robotState.getTime()) {
                for (WaveMatchListener current : (Iterable<WaveMatchListener>) this.getListeners()) {
                    current.onWaveMatch(entry.getIndex(), state);
                }
            }
        }
    }
}
