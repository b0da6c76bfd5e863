package app.surf;

import java.util.Iterator;

public interface PeekingIterator<T> extends Iterator<T> {

    // Returns the current value without advancing.
    T peek();

    // Moves to the next value.
    void advance();

    // Returns the current value, then advances.
    @Override default T next() {
        // Reads before advancing, so the returned value is the one peek showed.
        T v = peek();
        advance();
        return v;
    }
}
