/*
 * Confines reads to the current length-prefixed frame of its source. FrameNotifier, created on
 * subscribe, reads each four-byte big-endian header into remaining, sets inFrame, counts frames
 * and stores any decode error through the package-private fields here. Each read checks error,
 * closed and the requested size against remaining, lowering remaining before delegating; asking
 * for more than is left closes the reader for good.
 */
package com.elvovex.lib.codec.stream;

import com.elvovex.lib.a.task.TaskException;

/**
 * Reader for length-prefixed frames; reads are limited to the current frame.
 */
public final class LimitedReader extends ForwardingReader {

    /**
     * Bytes still readable in the current frame; FrameNotifier sets it to Integer.MAX_VALUE on a
     * read error.
     */
    int remaining = 0;
    boolean inFrame = false;
    /**
     * Once true, every read throws "Already closed." and isEnd reports true; nothing here resets
     * it.
     */
    boolean closed = false;

    /**
     * Stored by FrameNotifier and rethrown by every read ahead of the other checks.
     */
    TaskException error = null;

    int frames = 0;
    /**
     * FrameNotifier compares frames against this when the source ends with no frame pending.
     */
    int maxFrames;

    /**
     * Creates the limited reader with the default frame count of 1.
     */
    public LimitedReader(Reader source) {
        this(source, 1);
    }

    public LimitedReader(Reader source, int frames) {
        super(source);
        this.maxFrames = frames;
    }

    public static LimitedReader of(Reader source) {
        return new LimitedReader(source);
    }

    public static LimitedReader of(Reader source, int frames) {
        return new LimitedReader(source, frames);
    }

    @Override
    public void subscribe(Callback callback) {
        getSource().subscribe(new FrameNotifier(this, callback));
    }

    @Override
    public int available() {
        // Reports only the current frame's bytes, not the source's, so callers cannot read past
        // the frame boundary.
        return remaining;
    }

    @Override
    public byte peekByte(int offset) throws TaskException {
        if (error != null) throw error;
        if (closed) throw new TaskException("Already closed.");
        // Peeking consumes nothing: with remaining 3, offsets 0 to 2 succeed, while offset 3
        // closes the reader and throws.
        if (offset >= remaining) {
            closed = true;
            throw new TaskException("Not enough data.");
        }
        // execute
        return super.peekByte(offset);
    }

    @Override
    public void skip(int count) throws TaskException {
        if (error != null) throw error;
        if (closed) throw new TaskException("Already closed.");
        if (count > remaining) {
            closed = true;
            throw new TaskException("Not enough data.");
        }
        // execute
        remaining -= count;
        super.skip(count);
    }

    @Override
    public byte readByte() throws TaskException {
        if (error != null) throw error;
        if (closed) throw new TaskException("Already closed.");
        // With remaining 0 the reader closes instead of waiting for the next frame header.
        if (remaining < 1) {
            closed = true;
            throw new TaskException("Not enough data.");
        }
        // execute
        remaining--;
        return super.readByte();
    }

    @Override
    public byte[] readBytes(int length) throws TaskException {
        if (error != null) throw error;
        if (closed) throw new TaskException("Already closed.");
        // With remaining 3, readBytes(4) closes and throws; the next call then fails with "Already
        // closed." without touching the source.
        if (length > remaining) {
            closed = true;
            throw new TaskException("Not enough data.");
        }
        // execute
        remaining -= length;
        return super.readBytes(length);
    }

    @Override
    public void readFully(byte[] bytes) throws TaskException {
        if (error != null) throw error;
        if (closed) throw new TaskException("Already closed.");
        if (bytes.length > remaining) {
            closed = true;
            throw new TaskException("Not enough data.");
        }
        // execute
        remaining -= bytes.length;
        super.readFully(bytes);
    }

    @Override
    public void readFully(byte[] bytes, int offset, int length) throws TaskException {
        if (error != null) throw error;
        if (closed) throw new TaskException("Already closed.");
        if (length > remaining) {
            closed = true;
            throw new TaskException("Not enough data.");
        }
        // execute
        remaining -= length;
        super.readFully(bytes, offset, length);
    }

    @Override
    public void seekEnd() {
        try {
            if (error != null) throw error;
            if (closed) throw new TaskException("Already closed.");

            // Closing comes first so the reader counts as ended even if the source seek throws;
            // the source is advanced only when not already at its end.
            closed = true;
            if (!super.isEnd()) super.seekEnd();
        } catch (Throwable t) {
            // Rethrows a TaskException unwrapped even though seekEnd declares no checked
            // exceptions.
            uncheckedThrow(t);
        }
    }

    @Override
    public boolean isEnd() {
        // Reflects this reader's closed flag, not the source's end, so finishing a frame does not
        // by itself make this true.
        return closed;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException uncheckedThrow(Throwable t) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original Throwable propagates as is.
        throw (T)t; // erasure trick.
    }


}
