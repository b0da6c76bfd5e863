package app.surf;

/**
 * Utility container for reusable default instances.
 */
public final class Defaults {
    /**
     * Shared default instance.
     */
    public static final NameLog EMPTY = new NameLog();
}
