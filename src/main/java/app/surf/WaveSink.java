/*
 * Receives the waves removed from a WaveQueue.
 */
package app.surf;

public interface WaveSink {

    void accept(Object snapshot);
}
