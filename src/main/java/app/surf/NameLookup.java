/*
 * Resolves an integer name id back to its name string.
 */
package app.surf;

public interface NameLookup {
	String getName(int nameId);
}
