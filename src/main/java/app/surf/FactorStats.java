/*
 * Per-robot last and average fire power, both reset to 3.0 by init.
 */
package app.surf;

public final class FactorStats implements IndexedInitializable {

    public double lastPower;
    public double averagePower;

    FactorStats() {}

    @Override
    public final void init() {
        lastPower = 3.0;
        averagePower = 3.0;
    }
}
