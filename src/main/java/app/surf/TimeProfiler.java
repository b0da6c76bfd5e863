package app.surf;

import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class TimeProfiler {
    private static final MapFactory profiles = new MapWrapper(new LinkedHashMap(), type -> new ProfileEntry((Class) type));
    public static TargetingContext robot = null;
    
    public static void start(final Class type) {
        final ProfileEntry entry = (ProfileEntry)profiles.apply((Object)type);
        if (entry.startTime != -1L) {
            Logging.logger.warn("t0 != -1 {}", type.getSimpleName());
        }
        entry.startTime = System.nanoTime();
    }
    
    public static void stop(final Class type) {
        final long nanoTime = System.nanoTime();
        final ProfileEntry entry = (ProfileEntry)profiles.apply(type);
        final long startTime;
        if ((startTime = entry.startTime) == -1L) {
            Logging.logger.warn("t0 == -1 {}", type.getSimpleName());
            return;
        }
        final long elapsed = nanoTime - startTime;
        entry.startTime = -1L;
        entry.totalTime += elapsed;
        ++entry.count;
        if (robot != null && (robot.getRoundNum() != 0 || robot.getTime() != 0L) && elapsed > entry.maxTime) {
            entry.maxTime = elapsed;
            entry.maxWave = robot.getRoundSnapshot();
        }
    }
    
    public static void printReport(final PrintStream out) {
        for (final Map.Entry<Class, ProfileEntry> entry : (Set<Map.Entry<Class, ProfileEntry>>) profiles.entries()) {
            final ProfileEntry value;
            out.println(StringFormatter.format("- {} {}", entry.getKey().getSimpleName(), value = entry.getValue()));
        }
    }
}
