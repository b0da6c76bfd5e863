package app.surf;

import java.util.function.Predicate;

/**
 * Supplies the selector that decides which waves are surfed.
 */
public interface TrackingSource {
    /** The waves to surf: every wave. */
    default Predicate getTargetSelector() {
        return wave -> true;
    }
}
