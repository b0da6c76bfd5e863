package app.surf;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Set;

/**
 * Couples an output stream with its settings.
 */
public final class StreamSink {
    /** Destination stream. */
    public final OutputStream stream;

    public final int fileIndex;

    public final long openTime;

    /**
     * A raw Set taken as given; the no-argument constructor uses an immutable empty set.
     */
    public final Set tags;

    /**
     * Creates a sink on a {@link DefaultOutputStream} with {@code -1} for both numbers and no tags.
     */
    StreamSink() {
        this.stream = new DefaultOutputStream();
        this.fileIndex = -1;
        this.openTime = -1;
        this.tags = Collections.emptySet();
    }

    /**
     * Creates a new stream sink.
     *
     * @param stream destination stream
     * @param fileIndex number of the log file
     * @param openTime turn the log file was opened
     * @param tags tags of the sink
     */
    StreamSink(OutputStream stream, int fileIndex, long openTime, Set tags) {
        this.stream = stream;
        this.fileIndex = fileIndex;
        this.openTime = openTime;
        this.tags = tags;
    }

    /**
     * Flushes and closes the underlying stream, printing any error to standard output.
     */
    public final void closeQuietly() {
        // Flush and close use separate try blocks, so a failed flush still lets close run.
        try {
            stream.flush();
        } catch (IOException e) {
            // Errors are printed to System.out and not rethrown, so callers never see an
            // IOException.
            e.printStackTrace(System.out);
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace(System.out);
        }
    }
}
