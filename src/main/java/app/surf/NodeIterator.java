package app.surf;

public final class NodeIterator implements NodeCursor {
    /**
     * Pending nodes, ordered by their value.
     */
    private final MinQueue stack = new MinPriorityQueue();

    public NodeIterator(final SearchState root) {
        stack.add(root, 0.0);
    }

    @Override
    public final boolean hasNext() {
        return !stack.isEmpty();
    }

    @Override
    public final SearchState nextNode() {
        SearchState current;
        while (true) {
            if (stack.isEmpty()) {
                throw new IllegalStateException(NodeCursor.class.getSimpleName() + ".next returns null");
            }
            current = (SearchState) stack.peek();
            stack.poll();
            if (current.isTerminal()) {
                break;
            }
            final Iterable children = current.getChildren();
            for (final SearchState child : (Iterable<SearchState>) children) {
                stack.add(child, child.getValue());
            }
        }
        return current;
    }

    @Override
    public final Object next() {
        return nextNode();
    }
}
