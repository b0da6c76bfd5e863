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
     * @param candidate listener to attach.
     * @param subscriber subject type the listener implements.
     * @return {@code true} when any handler for the {@code subscriber} type took the given {@code candidate}.
     */
    boolean accepts(BotListener candidate, Class subscriber);
}
