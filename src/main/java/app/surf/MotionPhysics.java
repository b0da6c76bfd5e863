/*
 * Simulates one tick of body movement. Heading turns by at most a velocity-dependent rate.
 * Velocity moves toward a goal, gaining up to 1 or losing up to 2 per tick, and the goal is
 * lowered at short distances so the robot can stop on the target. stoppingPosition repeats
 * zero-command ticks on a copy until velocity reaches zero.
 */
package app.surf;

public final class MotionPhysics {
    /**
     * The turn limit comes from SurfMath for the velocity before this tick's update. A bodyTurn of
     * 0 gives signum 0, so the heading does not change.
     */
    public static double nextHeading(double heading, double bodyTurn, double velocity) {
        double maxTurnRate = SurfMath.maxTurnRate(velocity);
        double turnStep = Math.min(Math.abs(bodyTurn), maxTurnRate);
        double signum = Math.signum(bodyTurn);
        return heading + (turnStep * signum);
    }

    /**
     * The sign of distance picks the direction, and velocity and distance are mirrored so the
     * forward logic serves both. Example: velocity -3, distance 50 gives direction 1, goal
     * maxVelocity, and a result of -1 after braking by 2. A distance of 0 brakes toward zero.
     */
    public static double nextVelocity(double velocity, double distance, double maxVelocity) {
        if (distance != 0.0) {
            double direction = Math.copySign(1.0, distance);
            return direction * nextVelocityForward((direction * velocity), (direction * distance), maxVelocity);
        }

        return accelerateToward(velocity, 0.0);
    }

    /**
     * At distance 20 the formula below itself gives 8: t=4, braking distance 12, (20-12)/4+6.
     */
    private static double nextVelocityForward(double velocity, double distance, double maxVelocity) {
        if (distance >= 20.0) {
            return accelerateToward(velocity, maxVelocity);
        }
        return accelerateToward(velocity, maxVelocityForDistance(distance));
    }

    /**
     * Going forward, velocity can fall by at most 2 or rise by at most 1. Going backward, it can
     * move away from zero by 1 or toward zero by maxDecel.
     */
    private static double accelerateToward(double velocity, double goalVelocity) {
        if (velocity >= 0.0) {
            return GeometryUtils.clampRange(
                velocity - 2.0,
                goalVelocity,
                velocity + 1.0
            );
        }
        double decel = maxDecel(-velocity);
        return GeometryUtils.clampRange(
            velocity - 1.0,
            goalVelocity,
            velocity + decel
        );
    }

    /**
     * t is the number of ticks needed to stop, and t(t-1) is the distance covered while braking by
     * 2 per tick. Example: distance 6 gives t=2 and braking distance 2, so the result is
     * (6-2)/2+2=4, and speeds 4 then 2 cover exactly 6.
     */
    private static double maxVelocityForDistance(double distance) {
        double decelTime = Math.max(
            1.0,
            Math.ceil(0.5 * (Math.sqrt(4.0 * distance + 1.0) - 1.0))
        );
        double decelDistance = decelTime * 0.5 * (decelTime - 1.0) * 2.0;
        return ((distance - decelDistance) / decelTime) + ((decelTime - 1.0) * 2.0);
    }

    /**
     * At speed 2 or more the result is 2. At speed 1, braking to zero takes half a tick and the
     * remaining half tick accelerates by 1, so the result is 1+0.5=1.5.
     */
    private static double maxDecel(double velocity) {
        double decelTime = velocity / 2.0;
        return 1.0 * Math.min(1.0, decelTime) * 2.0
             + Math.max(0.0, 1.0 - decelTime);
    }

    /**
     * Works on a copy, so the given state is untouched. If velocity is already zero, the current
     * position is returned.
     */
    public static Point stoppingPosition(MotionState state) {
        Advanceable copy = new TimedAdvancingState();
        copy.copyFrom(state);
        while (GeometryUtils.isNonZero(copy.getVelocity())) {
            copy.advance(MoveDelta.ZERO);
        }
        return copy.getPosition();
    }
}
