package app.surf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Intersections {
    public static MutablePointImpl bisectIntersection(
            final Point o,
            final double v, final double t0, double t1, 
            final double x1, final double y1, double t2, final double x2, final double y2) {
        final double t0_ = t1;
        double dt = 1.0 / (t2 - t1);
        int i = 0;
        double x, y;
        while (true) {
            double toGB = (t1 + t2) / 2.0;
            double w = (toGB - t0_) * dt;
            double v_ = 1.0 - w;
            x = v_ * x1 + w * x2;
            y = v_ * y1 + w * y2;
            double toGun = v * (toGB - t0 + 0.5);
            double d = GeometryUtils.squaredDistance(o, x, y);
            if (toGun >= 0 && toGun * toGun >= d) {
                t2 = toGB;
            } else {
                t1 = toGB;
            }
            ++i;
            if (i >= 20) {
                Logging.logger.error("(i = {}) >= 10, t2 - t1 = {}", i, t2 - t1);
                break;
            }
            if (t2 - t1 > 0.01) {
                continue;
            }
            break;
        }
        return new MutablePointImpl(x, y);
    }

    public static MutablePointImpl intersectWaves(final Wave wave, 
            final Kinematics enemy, final Kinematics last) {
        final Point enemyPos = enemy.getPosition();
        final Point lastPos = last.getPosition();
        return bisectIntersection(
                wave.getOrigin(), 
                wave.getSpeed(), wave.getFireTime(), 
                enemy.getTime(), enemyPos.getX(), enemyPos.getY(), 
                last.getTime(), lastPos.getX(), lastPos.getY());
    }
    
    /*
     * Returns the middle of the arc that starts at the crossing with the highest combined probability,
     * stores the matching mask word in mask[0], or returns NaN when nothing was found.
     */
    public static double findDangerAngle(final Point origin, final Battlefield field, final List neighbors, final long[] mask) {
        final List crossings = new ArrayList();
        final int count = neighbors.size();
        int i = 0;
        for (final NeighborView neighbor : (List<NeighborView>) neighbors) {
            final Cursor cursor = neighbor.cursor();
            while (cursor.hasNext()) {
                final Point p;
                if (field.isInside(p = (Point) cursor.value())) {
                    final double angle = GeometryUtils.directionAngle(origin, p);
                    final double minRisk = 18.0 / GeometryUtils.distance(origin, p);
                    crossings.add(new Crossing(TrigApprox.wrapSymmetric(angle - minRisk), cursor.numericValue(), i));
                    crossings.add(new Crossing(TrigApprox.wrapSymmetric(angle + minRisk), -cursor.numericValue(), i));
                }
                cursor.advance();
            }
            ++i;
        }
        if (crossings.isEmpty()) {
            return Double.NaN;
        }
        Collections.sort(crossings);
        double[] pendingRisk = new double[count];
        // the lowest running total of each enemy
        final double[] md = new double[count];
        for (final Crossing crossing : (List<Crossing>) crossings) {
            final int key = crossing.index;
            final double value = pendingRisk[key] += crossing.weight;
            if (value < md[key]) {
                md[key] = value;
            }
        }
        GeometryUtils.negateInto(pendingRisk, md);
        final LongBitSet missingInEnemy = new LongBitSet(count);
        double maxAngle_probability = 0;
        Crossing maxAngle_missing = null;
        Crossing maxAngle_intersected = null;
        boolean state = true;
        long ff0 = 0L;
        for (final Crossing crossing : (List<Crossing>) crossings) {
            final int key = crossing.index;
            // risk < 0
            if (crossing.weight < 0 && state) {
                maxAngle_intersected = crossing;
                state = false;
            }
            pendingRisk[key] += crossing.weight;
            if (pendingRisk[key] < 1e-16) {
                missingInEnemy.remove(key);
            }
            // risk > 0
            if (crossing.weight > 0) {
                missingInEnemy.add(key);
                final double prob = GeometryUtils.probabilisticOr(pendingRisk);
                if (prob > maxAngle_probability) {
                    maxAngle_probability = prob;
                    maxAngle_missing = crossing;
                    state = true;
                    ff0 = missingInEnemy.words[0];
                }
            }
        }
        if (maxAngle_missing != null && maxAngle_intersected != null) {
            // Middle of the arc from the best crossing to the next closing one.
            double acc;
            acc = maxAngle_missing.angle;
            acc = TrigApprox.wrapSymmetric(acc + 
                    TrigApprox.wrapSymmetric(maxAngle_intersected.angle - acc) / 2.0);
            mask[0] = ff0;
            return acc;
        }
        Logging.logger.error("{} {} contains null", maxAngle_missing, maxAngle_intersected);
        return Double.NaN;
    }
}
