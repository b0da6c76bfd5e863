package app.surf;

/**
 * Handler that accepts listeners of one subject type.
 */
public interface SubjectHandler {
    /**
     * Adds a listener to this handler.
     *
     * @param hook listener implementation to receive events for the specified type
     */
    void subscribe(BotListener hook);

    /**
     * @return The subject this handler accepts.
     */
    Class subjectType();
}
