/*
 * Gives each new name the next sequential id starting at 0 and records the reverse mapping;
 * interning a known name returns its old id, and an unknown id reads back as "(null)".
 */
package app.surf;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class StringInterner implements NameLookup {
	private final Map ids = new HashMap();
	private final IntKeyedMap names = new ArrayIntMap();
	private int nextId;

	public final int intern(String name) {
		return (Integer) ids.computeIfAbsent(name, (Function<String, Integer>)(key -> {
			int id = nextId++;
			names.put(id, key);
			return id;
		}));
	}

	@Override
	public final String getName(int unitId) {
		String name = (String) names.get(unitId);
		if (name == null) return "(null)";
		return name;
	}
}
