package app.surf;

public interface TrackingSource {
}
