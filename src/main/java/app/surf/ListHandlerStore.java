/*
 * Handler store that keeps subscribed listeners in an ArrayList in subscription order, duplicates
 * included.
 */
package app.surf;

import java.util.ArrayList;
import java.util.List;

public final class ListHandlerStore implements HandlerStore {
    private final List handlers = new ArrayList();
    @SuppressWarnings("unused")
    private final String owner; // class name of the creator, taken from the stack trace
    private final Class subjectClass;

    public ListHandlerStore(Class subjectClass) {
        this.subjectClass = subjectClass;
        var steArray = new Throwable().getStackTrace();
        // Frame 1 is the constructor's caller; when AbstractSubjectHandler builds the store, this
        // names that abstract class rather than its subclass.
        this.owner = steArray.length >= 2 ? steArray[1].getClassName() : "";
    }

    @Override
    public final Iterable getListeners() {
        // Returns the backing list itself, so later subscriptions show up through it.
        return handlers;
    }

    @Override
    public final void subscribe(BotListener listener) {
        handlers.add(listener);
    }

    @Override
    public final Class subjectType() {
        return subjectClass;
    }
}
