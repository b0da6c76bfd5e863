package app.surf;

public final class SurfMath {
    /**
     * 10 degrees minus 0.75 degrees per unit of {@code bulletSpeed}, in radians.
     */
    public static double computeMaxEscapeAngle(final double bulletSpeed) {
        return 0.17453292519943295 - 0.01308996938995747 * Math.abs(bulletSpeed);
    }

    /**
     * Four per unit, plus two per unit above 1.
     */
    public static double computeDistanceFactor(final double distance) {
        return distance > 1.0 ? 4.0 * distance + 2.0 * (distance - 1.0) : 4.0 * distance;
    }
    
    public static double computeFirePowerDelay(final double distance) {
        return 20.0 - 3.0 * Math.min(Math.max(distance, 0.1), 3.0);
    }
}
