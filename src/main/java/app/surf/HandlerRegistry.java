/*
 * Maps each subject type to one SubjectHandler, and lets listeners join the handler found under
 * that exact class key.
 */
package app.surf;

import java.util.HashMap;
import java.util.Map;

public final class HandlerRegistry implements SubscriptionRegistry {
    private final Map handlers = new HashMap();

    @Override
    public final void register(SubjectHandler handler) {
        // The first handler registered for a type is kept; any later one for the same type is only
        // logged.
        if (handlers.putIfAbsent(handler.subjectType(), handler) != null) {
            Logging.logger.warn("subject {} already registered", handler);
        }
    }

    @Override
    public final boolean attach(BotListener listener, Class handlerType) {
        // Returns false when no handler is registered under handlerType; supertypes are not
        // searched.
        boolean accepted = false;
        SubjectHandler handler;
        if ((handler = (SubjectHandler) handlers.get(handlerType)) != null) {
            handler.subscribe(listener);
            accepted = true;
        }
        return accepted;
    }
}
