package app.surf;

import java.util.Arrays;

/**
 * Priority queue implementation backed by a binary heap where higher priorities are prioritized.
 */
public final class MaxPriorityQueue implements MaxQueue {
    /**
     * Parallel arrays: values[i] and priorities[i] always move together. Each entry ranks at least
     * as high as its children at 2i+1 and 2i+2.
     */
    private Object[] values = new Object[16];
    private double[] priorities = new double[16];
    /**
     * Number of entries in {@link #values} and {@link #priorities}. It also is the position for the next entry to be
     * inserted.
     */
    private int count = 0;


    /**
     * Constructs an empty queue with room for 16 entries.
     */
    public MaxPriorityQueue() {
    }

    /**
     * Returns the number of elements currently stored in the queue.
     *
     * @return number of elements in the queue.
     */
    @Override
    public final int size() {
        return count;
    }

    /**
     * Adds a value to the queue with the given priority.
     *
     * @param v value to enqueue
     * @param p real valued priority where higher numbers represent higher priorities
     */
    @Override
    public final void add(Object v, double p) {
       int index;
       // When full, both arrays double together (16 to 32) so their indexes stay paired.
       if (count == values.length) {
           int size = values.length << 1;
           values = Arrays.copyOf(values, size);
           priorities = Arrays.copyOf(priorities, size);
       }

       values[count] = v;
       priorities[count] = p;
       count++;

       // Sift the new entry up while it outranks its parent at (index - 1) >> 1.
       for (index = count - 1; index - 1 >> 1 >= 0 && hasHigherPriority(index,  index - 1 >> 1); index = index - 1 >> 1) {
           swap(index, index - 1 >> 1);
       }
    }

    /**
     * Returns the element currently at the head of the queue without removing it.
     *
     * @return element with the highest priority
     */
    @Override
    public final Object peek() {
        // The highest-ranked entry always sits at index 0 by heap order.
        return values[0];
    }

    /**
     * Returns the priority associated with the current head element.
     *
     * @return priority of the element returned by {@link #peek()}
     */
    @Override
    public final double peekPriority() {
        return priorities[0];
    }

    /**
     * Removes the head element from the queue.
     * <p>
     * The last entry is moved to the head and then swapped with its higher-priority child until no child outranks it.
     */
    @Override
    public final void poll() {
        // Move the last entry to the head, then sift it down.
        swap(0, --count);
        // (i + 1 << 1) - 1 is 2i+1, the left child; i 3 gives 7. The loop ends once the left child
        // lies past count.
        int child;
        int best;
        for (int i = 0; (child = (i + 1 << 1) - 1) < count; i = best) {
            best = i;
            // Update the best so far pointer if necessary.
            if (hasHigherPriority(child, best)) {
                best = child;
            }
            // Compare with the right child when it exists.
            int d;
            if ((d = child + 1) < count && hasHigherPriority(d, best)) {
                best = d;
            }
            // best == i means no swap needed, so earlier break.
            if (best == i) {
                break;
            }
            swap(i, best);
        }
    }

    /**
     * Returns whether the entry at {@code c1} ranks above the entry at {@code c2}.
     */
    private boolean hasHigherPriority(int c1, int c2) {
        // The comparison is strict, so equal priorities stop a sift. A NaN priority compares false
        // both ways, so it never outranks another entry and is never outranked.
        return priorities[c1] > priorities[c2];
    }

    /**
     * Helper method to swap two elements.
     */
    private void swap(int src, int sink) {
        Object tmpV = values[src];
        values[src] = values[sink];
        values[sink] = tmpV;
        double tmpP = priorities[src];
        priorities[src] = priorities[sink];
        priorities[sink] = tmpP;
    }

    @Override
    public final String toString() {
        return Lists.asList(values, count).toString();
    }
}
