/*
 * Fills "{}" placeholders in a template from the parameters in order, turning each one into
 * display text: doubles go through a root-locale NumberFormat without grouping, primitive and
 * object arrays become bracketed lists, and other values use toString. A "{" that is not followed
 * by "}" is rejected with IllegalArgumentException, as is a placeholder with no parameter left.
 * Surplus parameters are ignored, and a lone "}" is copied as plain text.
 */
package app.surf;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.StringJoiner;

/**
* A custom string formatter that supports "{}" placeholders, array printing and
* floating point formatting without grouping separators.
*/

public final class StringFormatter
{
    @SuppressWarnings("unused")
    private static final DecimalFormat sciFormat =  new  DecimalFormat("0.###E0",
                                                                   DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    // standard formatter
    private static final NumberFormat formatter = NumberFormat.getInstance(Locale.ROOT);

    // disable the group seperator
    static {
        // NumberFormat's default of at most three fraction digits still applies, so 1234567.891
        // prints as 1234567.891 and 0.00012 prints as 0.
        formatter.setGroupingUsed(false);
    }

    public static String format(CharSequence template, Object... params) {
        var sb = new StringBuilder();
        final var tl = template.length();
        // res marks where the literal text not yet copied begins, and ptr is the next parameter to
        // use.
        int i = 0, res = 0, ptr = 0;
        // The loop stops before the last character so that charAt(i + 1) stays in range; that last
        // character is checked after the loop.
        while (i < tl - 1) {
            if (template.charAt(i) == '{') {
                if (template.charAt(i + 1) == '}') {
                    sb.append(template, res, i);
                    if (ptr < params.length) {
                        sb.append(toDisplayString(params[ptr]));
                    } else {
                        throw new IllegalArgumentException("Insufficient arguments");
                    }
                    ptr += 1;
                    // Moves past "{}" and restarts the literal text there; for example, "a{}b"
                    // with 7 copies "a", then "7", and the tail step adds "b".
                    res = (i += 2);
                } else {
                    throw new IllegalArgumentException("Invalid format");
                }
            } else {
                i += 1;
            }
        }
        // When the template ended with a placeholder, i equals tl and nothing is left to copy; an
        // empty template gives an empty result.
        if (i < tl)
            if (template.charAt(i) != '{') {
                sb.append(template, res, tl);
            } else {
                throw new IllegalArgumentException("Invalid format");
            }
        return sb.toString();
    }

    private static String toDisplayString(Object arg) {
        // A boxed Double goes through the formatter, but a boxed Float falls through to
        // Objects.toString; primitive arrays need their own Arrays.toString overloads because they
        // are not Object[].
        return arg == null ? "null"
        : arg instanceof Double
            ? formatter.format((double) arg)
        : arg instanceof boolean[] ? Arrays.toString((boolean[]) arg)
        : arg instanceof byte[]    ? Arrays.toString((byte[]) arg)
        : arg instanceof char[]    ? Arrays.toString((char[]) arg)
        : arg instanceof short[]   ? Arrays.toString((short[]) arg)
        : arg instanceof int[]     ? Arrays.toString((int[]) arg)
        : arg instanceof long[]    ? Arrays.toString((long[]) arg)
        : arg instanceof float[]   ? formatFloats((float[]) arg)
        : arg instanceof double[]  ? formatDoubles((double[]) arg)
        : arg instanceof Object[]  ? Arrays.toString((Object[]) arg)
        : Objects.toString(arg);
    }

    private static String formatFloat(float f) {
        // The float widens to double first, so 0.1f still shows as 0.1 after rounding to three
        // digits.
        return  formatter.format(f);
    }

    private static String formatFloats(float[] array) {
        final var buf = new StringJoiner(", ", "[", "]");
        for (final var element : array) {
            buf.add(formatFloat(element));
        }
        return buf.toString();
    }

    private static String formatDoubles(double[] array) {
        final var buf = new StringJoiner(", ", "[", "]");
        for (final var element : array) {
            buf.add(formatter.format(element));
        }
        return buf.toString();
    }
}
