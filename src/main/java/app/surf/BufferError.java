package app.surf;

// Its simple name prefixes buffer error messages.
public final class BufferError {
	/**
	 * Package-private, so no instances can be made outside the package.
	 */
	BufferError() {
	}
}
