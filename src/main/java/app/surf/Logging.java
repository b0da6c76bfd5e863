package app.surf;

/**
* Provides logging facility
*/
public final class Logging {
    /**
     * Single console logger shared by every call site.
     */
    public static final Logger logger = new ConsoleLogger();
}
