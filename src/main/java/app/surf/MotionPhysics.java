package app.surf;

public final class MotionPhysics {
    public static double applyAcceleration(double speed, double accel, double turnRate) {
        double maxEscapeAngle = SurfMath.computeMaxEscapeAngle(turnRate);
        double abs = Math.min(Math.abs(accel), maxEscapeAngle);
        double signum = Math.signum(accel);
        return speed + (abs * signum);
    }

    public static double applyTurn(double turnRate, double turn, double steer) {
        if (turn != 0.0) {
            double sign = Math.copySign(1.0, turn);
            return sign * applyTurnLimited((sign * turnRate), (sign * turn), steer);
        }

        return clampTurnStep(turnRate, 0.0);
    }

    private static double applyTurnLimited(double turnRate, double turn, double steer) {
        if (turn >= 20.0) {
            return clampTurnStep(turnRate, steer);
        }
        return clampTurnStep(turnRate, reachableSpeed(turn));
    }

    private static double clampTurnStep(double speed, double limit) {
        if (speed >= 0.0) {
            return GeometryUtils.clampRange(
                speed - 2.0,
                limit,
                speed + 1.0
            );
        }
        double d2 = decelDistance(-speed);
        return GeometryUtils.clampRange(
            speed - 1.0,
            limit,
            speed + d2
        );
    }

    private static double reachableSpeed(double maxTurn) {
        double d2 = Math.max(
            1.0,
            Math.ceil(0.5 * (Math.sqrt(4.0 * maxTurn + 1.0) - 1.0))
        );
        double maxSpeedPrev = d2 * 0.5 * (d2 - 1.0) * 2.0;
        return ((maxTurn - maxSpeedPrev) / d2) + ((d2 - 1.0) * 2.0);
    }

    private static double decelDistance(double speed) {
        double d1 = speed / 2.0;
        return 1.0 * Math.min(1.0, d1) * 2.0
             + Math.max(0.0, 1.0 - d1);
    }

    public static Point stoppingPosition(MotionState state) {
        Advanceable copy = new TimedAdvancingState();
        copy.copyFrom(state);
        while (GeometryUtils.isNonZero(copy.getVelocity())) {
            copy.advance(MoveDelta.ZERO);
        }
        return copy.getPosition();
    }
}
