package app.surf;

public final class FactorStats implements IndexedInitializable {

    public double left;
    public double right;

    private FactorStats() {}

    @Override
    public final void init() {
        left = 3.0;
        right = 3.0;
    }

    // Package-level entry to the private constructor
    FactorStats(byte marker) {
        this();
    }
}
