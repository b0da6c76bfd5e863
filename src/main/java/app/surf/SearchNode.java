package app.surf;

public abstract class SearchNode implements SearchState {
    public final SearchNode parent;
    public final int depth;
    private int index;

    protected SearchNode(final SearchNode parent, final int index) {
        this.parent = parent;
        if (parent == null) {
            depth = 0;
            this.index = index;
        } else {
            depth = parent.depth + 1;
            this.index = index;
        }
    }

    @Override
    public String toString() {
        MutableIntList list = new IntArrayList();
        SearchNode current = this;
        while (current.parent != null) {
            list.add(current.index);
            current = current.parent;
        }
        list.reverse();
        return SearchState.class.getSimpleName() + list;
    }
}
