/*
 * After each turn ends, asks every registered StateWriterListener, in listener order, to write its
 * commands into the one movement control given at construction.
 */
package app.surf;

public final class StateWriterDispatcher extends AbstractSubjectHandler implements RobotEventAdapter {
    private final MovementControl writer;

    public StateWriterDispatcher(MovementControl writer) {
        super(StateWriterListener.class);
        this.writer = writer;
    }

    @Override
    public final void onAfterTurnEnded() {
        MovementControl controller = this.writer;
        for (StateWriterListener current : (Iterable<StateWriterListener>) this.getListeners()) {
            current.writeTo(controller);
        }
    }
}
