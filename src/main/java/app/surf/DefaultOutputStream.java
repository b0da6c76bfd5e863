/*
 * Forwards each write and flush directly to System.out. Close only flushes, so the shared standard
 * output stays usable after this stream is closed.
 */
package app.surf;

import java.io.OutputStream;

/** Output stream writing to {@code System.out}; closing only flushes. */
final class DefaultOutputStream extends OutputStream {
    @Override
    public final void write(int b) {
        System.out.write(b);
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        System.out.write(b, off, len);
    }

    @Override
    public final void flush() {
        System.out.flush();
    }

    @Override
    public final void close() {
        flush();
    }
}
