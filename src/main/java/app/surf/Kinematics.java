/*
 * Motion state tied to a time. Its static helpers compare two states field by field and hash them
 * from the same fields.
 */
package app.surf;

public interface Kinematics extends MotionState, TimeOrdered {
    long getTime();
    double getHeading();
    double getVelocity();
    Point getPosition();

    static boolean sameKinematics(Kinematics a, Kinematics b) {
        return TimeOrdered.sameTime(a, b)
                && a.getHeading() == b.getHeading()
                && a.getVelocity() == b.getVelocity()
                && Point.isSame(a.getPosition(), b.getPosition());
    }

    static int kinematicsHash(Kinematics k) {
        long h = TimeOrdered.timeHash(k);
        h ^= GeometryUtils.canonicalBits(k.getHeading()) * 37L;
        h ^= GeometryUtils.canonicalBits(k.getVelocity()) * 43L;
        h ^= Point.computeHash(k.getPosition()) * 41;
        // Folds the high 32 bits into the low half so that both halves affect the int result.
        return (int) (h ^ (h >>> 32));
    }
}
