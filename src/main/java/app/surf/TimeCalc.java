package app.surf;

public final class TimeCalc {
    public static long updateTime(long waveSentTime, double bulletTime, double speed) {
        if (waveSentTime == -1) {
            return GeometryUtils.ceilToLong(3 / speed);
        }
        return waveSentTime + GeometryUtils.ceilToLong((1 + bulletTime / 5) / speed);
    }
}
