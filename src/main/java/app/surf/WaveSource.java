package app.surf;

public interface WaveSource {
    boolean isReady();

    Object newRoot();

    Object forkState(Object node);

    Iterable generateCandidates(Kinematics me, Object state, int depth);

    MoveDelta applyAction(Object node, MotionState me);
}
