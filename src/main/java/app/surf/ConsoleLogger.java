package app.surf;

final class ConsoleLogger implements Logger {
    @Override
    public final void log(String message) {
        System.out.println(message);
    }

    private static void printFormatted(CharSequence template, Object param) {
        var s = StringFormatter.format(template, param);
        System.out.println(s);
    }

    private static void printFormatted(CharSequence template, Object param1, Object param2) {
        var s = StringFormatter.format(template, param1, param2);
        System.out.println(s);
    }

    @Override
    public final void logInfo(String template,  Object param) {
       printFormatted(template, param);
    }

    @Override
    public final void logWarn(String template, Object param) {
        printFormatted(template, param);
    }

    @Override
    public final void logError(String template, Object param) {
        printFormatted(template, param);
    }

    @Override
    public final void logDebug(String template,  Object param) {
        printFormatted(template, param);
    }

    @Override
    public final void logInfo(String template,  Object param1, Object param2) {
        printFormatted(template, param1, param2);
    }

    @Override
    public final void logWarn(String template, Object param1, Object param2) {
        printFormatted(template, param1, param2);
    }

    @Override
    public final void logError(String template, Object param1, Object param2) {
        printFormatted(template, param1, param2);
    }

    @Override
    public final void logInfo(String template, Object param1, Object param2, Object param3) {
        var s = StringFormatter.format(template, param1, param2, param3);
        System.out.println(s);
    }
}
