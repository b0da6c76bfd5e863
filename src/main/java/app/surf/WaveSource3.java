package app.surf;

public interface WaveSource3 {
    Iterable getWaves();
}
