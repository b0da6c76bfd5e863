package app.surf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The guess-factor statistics' store hands out payloads nearest first, with ascending Euclidean distances. */
class NeighborSearchImplTest {

    @Test
    void returnsAllPayloadsNearestFirstWithTheirDistances() {
        final NeighborSearch store = new NeighborSearchImpl(2);
        // 20 entries in scrambled order; entry k lies at distance k from (1, 1)
        for (int i = 0; i < 20; i++) {
            // Because 7 and 20 share no factor, k takes each value 0..19 exactly once; for example
            // i = 1 gives 7 and i = 3 gives 1.
            final int k = i * 7 % 20;
            // The offset (0.6k, -0.8k) has length k, since 0.36 + 0.64 = 1.
            store.add(new double[] {1 + 0.6 * k, 1 - 0.8 * k}, k);
        }
        final List payloads = new ArrayList();
        int expected = 0;
        for (final Cursor c = store.cursorFor(new double[] {1, 1}); c.hasNext(); c.advance()) {
            payloads.add(c.value());
            assertEquals(expected++, c.numericValue(), 1e-9);
        }
        assertEquals(20, payloads.size());
        for (int k = 0; k < 20; k++) {
            assertEquals(k, payloads.get(k));
        }
        // nearest gives only the closest three, nearest first.
        assertEquals(List.of(0, 1, 2), store.nearest(new double[] {1, 1}, 3).getItems());
    }
}
