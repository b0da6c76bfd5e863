package app.surf;

public interface WaveSnapshot3 extends Wave {
}
