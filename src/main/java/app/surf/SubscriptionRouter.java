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
                if (!registry.accepts(adaptor, type)) {
                    Logging.logger.warn(
                        " listener {} of {} matches no subject"
                        , type.getSimpleName()
                        , adaptor.getClass().getName()
                    );
                }
            }
        }
        subscribe(subject);
        return subject;
    }

    @Override
    public final <T> T subscribe(T subscriber) {
        if (subscriber instanceof SubjectHandler) {
            registerHandler((SubjectHandler) subscriber);
        }
        if (subscriber instanceof HandlerProvider) {
            registerProvider((HandlerProvider) subscriber);
        }
        return subscriber;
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
