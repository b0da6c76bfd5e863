package app.surf;

/**
 * Connects {@link BotListener} implementations with the {@link SubjectHandler}s of a registry.
 */
public interface EventRouter  {
    /**
     * Registers the provided object: a listener is attached to the handlers of each of its listener types, and handlers
     * or handler providers are registered as well.
     *
     * @param subject object to register
     * @return  subject that from the input argument for invocation chaining
     */
    <T> T post(T subject);

    /**
     * Registers the provided object if it is a handler or a handler provider.
     *
     * @param handler object to register
     * @return handler that simplifies fluent subscription handling
     */
    <T> T registerHandlers(T handler);
}
