package app.surf;

/**
 * An entry of profile data.
 */
final class ProfileEntry {
    long startTime = -1;
    long totalTime = 0;
    long maxTime = 0;
    long count = 0;
    
    RoundSnapshot maxWave = null;
    
    ProfileEntry(final Class type) {}
    
    @Override
    public final String toString() {
        return StringFormatter.format("{}ms; {}ms {}", totalTime / 1000000.0 / count, maxTime / 1000000.0, maxWave);
    }
}
