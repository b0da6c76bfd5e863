package app.surf;

/** Writes itself to the movement orders. */
public interface Writable {
    void writeTo(MovementControl control);
}
