package app.surf;

import robocode.Rules;

public final class SurfMath {
    /**
     * 10 degrees minus 0.75 degrees per unit of {@code velocity}, in radians.
     */
    public static double maxTurnRate(final double velocity) {
        return Rules.MAX_TURN_RATE_RADIANS - 0.01308996938995747 * Math.abs(velocity);
    }

    /**
     * Four per unit of power, plus two per unit above 1.
     */
    public static double bulletDamage(final double power) {
        return power > 1.0 ? 4.0 * power + 2.0 * (power - 1.0) : 4.0 * power;
    }
    
    public static double bulletSpeed(final double power) {
        return 20.0 - 3.0 * Math.min(Math.max(power, Rules.MIN_BULLET_POWER), Rules.MAX_BULLET_POWER);
    }
}
