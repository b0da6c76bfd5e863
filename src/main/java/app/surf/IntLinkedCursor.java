package app.surf;

/**
 * {@link MutableIntCursor} that also exposes {@link IntSequence}'s stepping calls.
 */
public interface IntLinkedCursor extends MutableIntCursor, IntSequence {
}
