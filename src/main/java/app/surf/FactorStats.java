package app.surf;

public final class FactorStats implements IndexedInitializable {

    public double left;
    public double right;

    FactorStats() {}

    @Override
    public final void init() {
        left = 3.0;
        right = 3.0;
    }
}
