package app.surf;

/**
 * Contract for priority-based queues where lower numeric priorities represent higher importance.
 */
public interface MinQueue extends PriorityQueue {

}
