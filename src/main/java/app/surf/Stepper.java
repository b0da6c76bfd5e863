package app.surf;

/**
 * A cursor over weighted values; call hasNext before reading.
 */
public interface Stepper {
	boolean hasNext();

	double current();

	double weight();

	void advance();
}
