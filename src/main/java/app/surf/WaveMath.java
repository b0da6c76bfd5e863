/*
 * Static geometry helpers. solveAngle returns a coordinate within ±18, or NaN when the radii leave
 * no solution; the others give the direction and inverse squared distance from a wave origin, and
 * the robots alive when a wave was fired.
 */
package app.surf;

final class WaveMath {
    static double solveAngle(double lo, double hi, double px, double py, boolean upper) {
        double bound0 = GeometryUtils.squaredDistance(0.0, 18.0, lo, hi);
        double distSq;
        // If the first radius squared is below the squared distance to (0, 18), the result is ±√
        // of its excess over the squared distance to (0, -18), signed by upper xor lo > 0, or NaN
        // when there is no excess.
        if ((distSq = px*px) < bound0) {
            double bound1 = GeometryUtils.squaredDistance(lo, hi, 0.0, -18.0);
            if (distSq > bound1) {
                double root = Math.sqrt(distSq - bound1);
                if (upper ^ lo > 0.0) return -root;
                return root;
            }
            return Double.NaN;
        }
        double bound1 = GeometryUtils.squaredDistance(0.0, -18.0, lo, hi);
        double distSqY;
        if ((distSqY = py*py) > bound1) return Double.NaN;
        if (upper ^ lo > 0.0) {
            if (distSq >= bound1) {
                return -18.0;
            } else {
                return hi - Math.sqrt(distSq - lo*lo);
            }
        } else if (distSqY <= bound0) {
            return 18.0;
        } else {
            return hi - Math.sqrt(distSqY - lo*lo);
        }
    }

    public static double angleOffset(Wave inbound, Kinematics data) {
        return GeometryUtils.directionAngle(inbound.getOrigin(), data.getPosition());
    }

    public static double inverseDistance(Wave inbound, Kinematics data) {
        return 1.0 / GeometryUtils.squaredDistance(inbound.getOrigin(), data.getPosition());
    }

    public static ReadOnlyIntSet othersAliveAtFire(TargetingContext data, Wave inbound) {
        // Alive set one tick before the wave's fire time, with the wave's own index removed.
        LongBitSet targets = new LongBitSet(data.getAliveAt(inbound.getFireTime() - 1));
        targets.remove(inbound.getIndex());
        return targets;
    }
}
