package com.project.snqu.upload.progress;

import java.io.IOException;
import java.io.OutputStream;

/**
 * OutputStream which notifies listener of write progress.
 */
/*package*/
class CountingOutputStream extends OutputStream {

    /**
     * Reports cumulative bytes after each write to the wrapped stream.
     */
    private final OutputStream out;
    private final ProgressCallback listener;
    private long totalBytes;
    private long bytesWritten;

    /**
     * Constructs a new CountingOutputStream wrapping the provided OutputStream.
     *
     * @param out output stream to wrap
     * @param listener listener that will be notified of progress events.
     */
    CountingOutputStream(OutputStream out, ProgressCallback listener, long totalBytes) {
        this.out = out;
        this.listener = listener;
        this.totalBytes = totalBytes;
    }

    /** {@inheritDoc} */
    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        this.out.write(buffer, offset, count);
        // A negative total means the body length is unknown, so only -1 markers are sent.
        if (totalBytes < 0){
            listener.onProgress(-1, -1, -1);
            return;
        }
        if (count < buffer.length){
            this.bytesWritten += count;
        } else {
            this.bytesWritten += buffer.length;
        }
        // The percent is a 0–1 fraction. For example, 250 of 1000 bytes gives 0.25.
        listener.onProgress(bytesWritten, totalBytes, bytesWritten * 1.0f / totalBytes);
    }

    /** {@inheritDoc} */
    @Override
    public void write(int aByte) throws IOException {
        this.out.write(aByte);
        if (totalBytes < 0){
            listener.onProgress(-1, -1, -1);
            return;
        }
        // A single-byte write always advances the count by exactly one.
        this.bytesWritten += 1;
        listener.onProgress(bytesWritten, totalBytes, bytesWritten * 1.0f / totalBytes);
    }

    /**
     * Close this output stream and the output stream which this stream wraps
     *
     * @throws IOException on error closing output stream
     */
    @Override
    public void close() throws IOException {
        if (out != null) {
            out.close();
        }
    }

    @Override
    public void flush() throws IOException {
        if (out != null) {
            out.flush();
        }
    }
}
