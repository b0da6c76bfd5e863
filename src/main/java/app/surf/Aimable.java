package app.surf;

public interface Aimable {
    boolean isExpired();
    boolean isFlagged();
    double getDistance();
    MoveDelta getSnapshot();
}
