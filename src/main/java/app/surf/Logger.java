/*
 * Logging contract with one method per level; a throwable is logged at info as "uncaught" followed
 * by its toString, and its stack trace then goes to standard error.
 */
package app.surf;

public interface Logger {
    void log(String message);
    void trace(String template, Object... args);
    void debug(String template, Object... args);
    void info(String template, Object... args);
    void warn(String template, Object... args);
    void error(String template, Object... args);

    default void error(Throwable c) {
        log(c);
    }

    default void log(Throwable c) {
        info("uncaught {}", c.toString());
        c.printStackTrace();
    }
}
