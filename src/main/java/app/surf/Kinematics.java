package app.surf;

public interface Kinematics extends MotionState, TimeOrdered {
    long getTime();
    double getSpeed();
    double getTurnRate();
    Point getPosition();

    static boolean sameKinematics(Kinematics a, Kinematics b) {
        return TimeOrdered.sameTime(a, b)
                && a.getSpeed() == b.getSpeed()
                && a.getTurnRate() == b.getTurnRate()
                && Point.isSame(a.getPosition(), b.getPosition());
    }

    static int kinematicsHash(Kinematics k) {
        long h = TimeOrdered.timeHash(k);
        h ^= GeometryUtils.canonicalBits(k.getSpeed()) * 37L;
        h ^= GeometryUtils.canonicalBits(k.getTurnRate()) * 43L;
        h ^= Point.computeHash(k.getPosition()) * 41;
        return (int) (h ^ (h >>> 32));
    }
}
