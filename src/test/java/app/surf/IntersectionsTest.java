package app.surf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The melee danger angle: middle of the arc where the enemies' combined probability is highest. */
class IntersectionsTest {
    private static final Point ORIGIN = new MutablePointImpl(400, 300);
    private static final Battlefield FIELD = new FixedBattlefield(800, 600);

    /** One enemy's points as (x, y, probability) triples. */
    private static NeighborView points(final double... xyw) {
        final List items = new ArrayList();
        final DoubleArrayBuilder weights = new DoubleArrayBuilder(4);
        // The arguments must come in threes: x, y, probability.
        for (int i = 0; i < xyw.length; i += 3) {
            items.add(new MutablePointImpl(xyw[i], xyw[i + 1]));
            weights.add(xyw[i + 2]);
        }
        return new NeighborList(items, weights);
    }

    @Test
    void returnsTheMiddleOfTheArcWithTheHighestCombinedProbability() {
        // enemy 0: east (0.6), south-east (0.3), west outside the field (0.95, ignored); enemy 1: north (0.7), just south of east (0.5)
        final List neighbors = List.of(points(600, 300, 0.6, 500, 150, 0.3, 5, 300, 0.95), points(400, 500, 0.7, 600, 310, 0.5));
        final long[] mask = new long[1];
        final double angle = Intersections.findDangerAngle(ORIGIN, FIELD, neighbors, mask);
        // the east arcs overlap (1 - 0.4 * 0.5 = 0.8 > 0.7) from enemy 0's opening to enemy 1's closing
        final double open = Math.PI / 2 - 18.0 / 200;
        // Enemy 1's point (600, 310) is offset (200, 10): its bearing is atan2(200, 10) and its
        // half-width is 18 / hypot(200, 10).
        final double close = Math.atan2(200, 10) + 18.0 / Math.hypot(200, 10);
        assertEquals((open + close) / 2, angle, 1e-4);
        // Bit i stands for enemy i. Both enemies' arcs make up the best overlap, so both bits are
        // set.
        assertEquals(0b11L, mask[0]);
    }

    /** A point of one enemy at the given angle (from north, clockwise) and distance 200 from the origin. */
    private static double[] at(final double angle, final double probability) {
        // Angles are measured clockwise from north, so x moves with the sine and y with the
        // cosine.
        return new double[] {400 + 200 * Math.sin(angle), 300 + 200 * Math.cos(angle), probability};
    }

    @Test
    void theMaskKeepsAnEnemyWhoseOtherArcIsStillOpen() {
        // enemy 0: two overlapping arcs, the first closes before enemy 1's arc opens inside the second
        final double[] a = at(Math.PI / 2, 0.3), b = at(Math.PI / 2 + 0.1, 0.4), c = at(Math.PI / 2 + 0.19, 0.6);
        final List neighbors = List.of(points(a[0], a[1], a[2], b[0], b[1], b[2]), points(c[0], c[1], c[2]));
        final long[] mask = new long[1];
        final double angle = Intersections.findDangerAngle(ORIGIN, FIELD, neighbors, mask);
        // best (1 - 0.6 * 0.4) where enemy 1 opens, up to enemy 0's second closing
        assertEquals(Math.PI / 2 + (0.19 - 0.09 + 0.1 + 0.09) / 2, angle, 1e-4);
        assertEquals(0b11L, mask[0]);
    }

    @Test
    void returnsNaNWhenNoPointLiesInsideTheField() {
        // Both points lie 5 from a wall, which counts here as outside the field.
        final List neighbors = List.of(points(5, 300, 0.9), points(400, 595, 0.5));
        assertTrue(Double.isNaN(Intersections.findDangerAngle(ORIGIN, FIELD, neighbors, new long[1])));
    }
}
