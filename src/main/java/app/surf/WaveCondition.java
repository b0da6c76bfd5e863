/*
 * Chainable condition with a value, an offset defaulting to 0, and a match test.
 */
package app.surf;

import java.util.function.Function;

public interface WaveCondition {
	WaveCondition next();

	double getValue();

	default double getOffset() {
		return 0.0;
	}

	boolean isMatched();

	boolean matches(MotionState wave, Function robotState);
}
