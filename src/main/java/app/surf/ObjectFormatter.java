package app.surf;

import java.lang.reflect.Field;
import java.util.StringJoiner;

public final class ObjectFormatter {
	public static String describe(Object object) {
		StringJoiner joiner = new StringJoiner(", ", "{", "}");
		Field[] fields;
		int fieldCount = (fields = object.getClass().getDeclaredFields()).length;

		for (int index = 0; index < fieldCount; index++) {
			Field field;
			int modifiers;
			// public instance fields only (STATIC = 8, PUBLIC = 1)
			if (((modifiers = (field = fields[index]).getModifiers()) & 8) == 0 && (modifiers & 1) != 0) {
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
