package app.surf;

import java.util.List;
import java.util.Queue;

/** List and queue of at most a fixed number of elements, oldest first. */
public interface BoundedDeque extends List, Queue {
}
