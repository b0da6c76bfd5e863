/*
 * Base subject handler that keeps its listeners in a private ListHandlerStore built for the given
 * subject type, and forwards subscribe, subjectType and getListeners to it.
 */
package app.surf;

public abstract class AbstractSubjectHandler implements SubjectHandler {
    private final HandlerStore store;

    protected AbstractSubjectHandler(Class subjectType) {
        this.store = new ListHandlerStore(subjectType);
    }

    @Override
    public final void subscribe(BotListener listener) {
        this.store.subscribe(listener);
    }

    @Override
    public final Class subjectType() {
        return store.subjectType();
    }

    public final Iterable getListeners() {
        return store.getListeners();
    }
}
