/*
 * Logger that writes every message to standard output; each level method formats its template with
 * StringFormatter and prints the result with no level prefix, so the levels look the same in the
 * output.
 */
package app.surf;

final class ConsoleLogger implements Logger {
    @Override
    public final void log(String message) {
        // The message is printed as given, with no placeholder substitution.
        System.out.println(message);
    }

    private static void printFormatted(CharSequence template, Object... params) {
        var s = StringFormatter.format(template, params);
        System.out.println(s);
    }

    @Override
    public final void trace(String template, Object... params) {
        printFormatted(template, params);
    }

    @Override
    public final void debug(String template, Object... params) {
        printFormatted(template, params);
    }

    @Override
    public final void info(String template, Object... params) {
        printFormatted(template, params);
    }

    @Override
    public final void warn(String template, Object... params) {
        printFormatted(template, params);
    }

    @Override
    public final void error(String template, Object... params) {
        printFormatted(template, params);
    }
}
