/*
 * A sized source of value and weight pairs, traversed with a Stepper.
 */
package app.surf;

public interface Spectrum extends Sized, PairSource {
	@Override
	int size();

	@Override
	Stepper openCursor();

	default DoubleCollection toSamples() {
		DoubleArrayBuilder builder = new DoubleArrayBuilder(size());
		// Collects the first element of each pair, dropping the second.
		forEachPair((value, ignored) -> builder.add(value));
		return builder;
	}
}
