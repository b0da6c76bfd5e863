package app.surf;

/**
 * Contract for priority-based queues where higher numeric priorities represent higher importance.
 */
public interface MaxQueue extends PriorityQueue {

}
