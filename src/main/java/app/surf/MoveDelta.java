package app.surf;

public final class MoveDelta implements Writable {
    public static final MoveDelta ZERO = new MoveDelta(0, 0, 0);

    public final double accel;
    public final double turn;
    public final double steer;

    public MoveDelta(double accel, double turn, double steer) {
        this.accel = accel;
        this.turn = turn;
        this.steer = steer;
    }

    public MoveDelta(MoveDelta other) {
        this.accel = other.accel;
        this.turn = other.turn;
        this.steer = other.steer;
    }

    @Override
    public final void writeTo(MovementControl control) {
        control.setMaxSpeed(steer);
        control.setBodyTurn(accel);
        control.setAhead(turn);
    }

    public static boolean isSameDelta(MoveDelta a, MoveDelta b) {
        return (a.accel == b.accel)
            & (a.turn == b.turn)
            & (a.steer == b.steer);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof MoveDelta)) {
            return false;
        }

        return isSameDelta(this, (MoveDelta) o);
    }

    @Override
    public final int hashCode() {
        long h = GeometryUtils.canonicalBits(accel);
        h ^= GeometryUtils.canonicalBits(turn) * 31L;
        h ^= GeometryUtils.canonicalBits(steer) * 37L;
        return (int) (h ^ (h >>> 32));
    }

    @Override
    public final String toString() {
        return ObjectFormatter.describe(this);
    }
}
