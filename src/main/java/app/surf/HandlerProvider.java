package app.surf;

/**
 * Aggregates a collection of {@link SubjectHandler} instances that can be bulk-registered within a router.
 */
public interface HandlerProvider {
    /**
     * @return The handlers that this instance owns.
     */
    Iterable handlers();
}
