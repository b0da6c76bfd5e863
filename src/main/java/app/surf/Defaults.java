package app.surf;

/**
 * Utility container for reusable default instances.
 */
public final class Defaults {
    /**
     * Shared default instance.
     */
    public static final SharedDefault EMPTY = new SharedDefault((byte) 0);
}
