package app.surf;

/**
 * Consumer of paired columns of primitive double.
 */
public interface DoublePairConsumer {
    /**
     * Accepts paired values.
     * @param first first value
     * @param second second value
     */
    void accept(final double first, final double second);
}
