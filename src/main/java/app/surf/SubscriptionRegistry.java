package app.surf;

/**
 * Stores subject handlers and attaches listeners to them based on the subject type.
 */
public interface SubscriptionRegistry {

    /**
     * Registers the supplied handler with the registry.
     *
     * @param handler handler to register
     */
    void register(SubjectHandler handler);

    /**
     * @param listener listener to attach.
     * @param subjectType subject type the listener implements.
     * @return {@code true} when any handler for the {@code subjectType} took the given {@code listener}.
     */
    boolean attach(BotListener listener, Class subjectType);
}
