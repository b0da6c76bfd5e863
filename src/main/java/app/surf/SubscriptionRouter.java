/*
 * Routes objects into a SubscriptionRegistry. post attaches a listener once for each type
 * HandlerTypeCollector finds on its class and logs a warning for any type no handler takes. It
 * then registers the same object as a handler or provider if it is one.
 */
package app.surf;

import java.util.List;

public final class SubscriptionRouter implements EventRouter {
    private final SubscriptionRegistry registry;


    public SubscriptionRouter(SubscriptionRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final <T> T post(T subject) {
        if (subject instanceof BotListener) {
            BotListener adaptor = (BotListener) subject;
            for (Class type : (List<Class>) new HandlerTypeCollector(adaptor.getClass()).types) {
                // A refused type is only logged; the remaining types are still attempted.
                if (!registry.attach(adaptor, type)) {
                    Logging.logger.warn(
                        " listener {} of {} matches no subject"
                        , type.getSimpleName()
                        , adaptor.getClass().getName()
                    );
                }
            }
        }
        // Attaching runs first, so handlers this object supplies are not yet registered while its
        // own listener types are attached.
        registerHandlers(subject);
        return subject;
    }

    @Override
    public final <T> T registerHandlers(T handler) {
        if (handler instanceof SubjectHandler) {
            registerHandler((SubjectHandler) handler);
        }
        // Not an else branch: an object that is both gets registered both ways.
        if (handler instanceof HandlerProvider) {
            registerProvider((HandlerProvider) handler);
        }
        return handler;
    }

    private void registerHandler(SubjectHandler dispatcher) {
        this.registry.register(dispatcher);
    }

    private void registerProvider(HandlerProvider provider) {
        for (SubjectHandler dispatcher : (Iterable<SubjectHandler>) provider.handlers()) {
            registerHandler(dispatcher);
        }
    }

}
