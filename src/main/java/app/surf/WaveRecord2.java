package app.surf;

public interface WaveRecord2 extends Wave {
}
