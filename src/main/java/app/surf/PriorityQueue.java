package app.surf;

/**
 * Priority queue contract supporting enqueue, dequeue, and inspection of the head entry.
 */
public interface PriorityQueue extends Container {
    /**
     * Returns the number of elements currently stored in the queue.
     *
     * @return number of elements in the queue.
     */
    @Override
    int size();

    /**
     * Adds a value to the queue with the given priority.
     *
     * @param value value to enqueue
     * @param priority real valued priority
     */
    void add(Object value, double priority);

    /**
     * Returns the element currently at the head of the queue without removing it.
     *
     * @return head element
     */
    Object peek();

    /**
     * Returns the priority associated with the current head element.
     *
     * @return priority of the element returned by {@link #peek()}
     */
    double peekPriority();

    /**
     * Removes the head element from the queue.
     */
    void poll();
}
