package app.surf;

public interface Logger {
    void log(String message);
    void logInfo(String template, Object param1);
    void logWarn(String template, Object param1);
    void logError(String template, Object param1);
    void logDebug(String template, Object param1);
    void logInfo(String template, Object param1, Object param2);
    void logWarn(String template, Object param1, Object param2);
    void logError(String template, Object param1, Object param2);
    void logInfo(String template, Object param1, Object param2, Object param3);

    default void logThrowable(Throwable c) {
        logInfo("uncaught {}", c.toString());
        c.printStackTrace();
    }
}
