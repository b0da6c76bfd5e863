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

    public final int limit;

    public final long deadline;

    public final Set tags;

    /**
     * Creates a sink on a {@link DefaultOutputStream} with {@code -1} for both numbers and no tags.
     */
    StreamSink() {
        this.stream = new DefaultOutputStream();
        this.limit = -1;
        this.deadline = -1;
        this.tags = Collections.emptySet();
    }

    /**
     * Creates a new stream sink.
     *
     * @param stream destination stream
     * @param limit integer setting of the sink
     * @param deadline long setting of the sink
     * @param tags tags of the sink
     */
    StreamSink(OutputStream stream, int limit, long deadline, Set tags) {
        this.stream = stream;
        this.limit = limit;
        this.deadline = deadline;
        this.tags = tags;
    }

    /**
     * Flushes and closes the underlying stream, printing any error to standard output.
     */
    public final void closeQuietly() {
        try {
            stream.flush();
        } catch (IOException e) {
            e.printStackTrace(System.out);
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace(System.out);
        }
    }
}
