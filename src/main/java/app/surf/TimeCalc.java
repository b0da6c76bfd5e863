package app.surf;

public final class TimeCalc {
    public static long updateTime(long lastFireTime, double power, double coolingRate) {
        if (lastFireTime == -1) {
            return GeometryUtils.ceilToLong(3 / coolingRate);
        }
        return lastFireTime + GeometryUtils.ceilToLong((1 + power / 5) / coolingRate);
    }
}
