/*
 * Builds a "{name=value, ...}" string from the public instance fields declared directly on the
 * object's class, in reflection order, using StringFormatter for each pair. Static, non-public and
 * inherited fields are left out.
 */
package app.surf;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.StringJoiner;

public final class ObjectFormatter {
	public static String describe(Object object) {
		StringJoiner joiner = new StringJoiner(", ", "{", "}");
		Field[] fields;
		int fieldCount = (fields = object.getClass().getDeclaredFields()).length;

		for (int index = 0; index < fieldCount; index++) {
			Field field;
			int modifiers;
			// public instance fields only
			if (((modifiers = (field = fields[index]).getModifiers()) & Modifier.STATIC) == 0 && (modifiers & Modifier.PUBLIC) != 0) {
				try {
					joiner.add(StringFormatter.format("{}={}", field.getName(), field.get(object)));
				}
				catch (IllegalAccessException ignored) {
				}
			}
		}

		return joiner.toString();
	}
}
