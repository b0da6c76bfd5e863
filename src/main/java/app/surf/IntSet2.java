package app.surf;

public interface IntSet2 extends IntCollection {
    @Override
    int      size();

    @Override
    default boolean contains(int e) {
        return IntCollection.super.contains(e);
    }

    @Override
    IntCursor iterator();
}
