package app.surf;

// Extends Sized for size()
public interface MutableDoubleEntry extends Sized {

    @Override int size();

    // Stores a key together with its double value
    void put(Object key, double value);

    Object key();
    double value();

    void reset();
}
