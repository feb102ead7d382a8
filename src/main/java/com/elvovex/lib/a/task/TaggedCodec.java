package com.elvovex.lib.a.task;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Same tag, body and marker framing as ObjectSerializer but without a presence flag, decoding into
 * an object the caller supplies.
 */
public abstract class TaggedCodec {

    //// API V ////

    public TaggedCodec() {
    }

    /**
     * Returns the serial type tag assigned to the object(s) this encoder can serialize.
     */
    protected abstract int typeTag();

    protected abstract void writeBody(final Writer out, final Object that);

    /** Decodes the object body of the given version from the input stream into {@code out}. */
    protected abstract void readBody(SerialDecoder in, final Object out, int typeVersion) throws TaskException;

    //// API - GENERIC

    public final void write(final Writer out, final Object that) {
        // No null flag is written, so read() always expects a tag here.
        out.writeInt(typeTag());
        writeBody(out, that);
        out.writeMarker();
    }

    public final void read(final SerialDecoder in, final Object out) throws TaskException {
        // decode type (version)
        int version = in.readCounted(typeTag());

        // decode object
        readBody(in, out, version);

        // finish
        in.skipCompound();
    }

    /** Same as write, for the fields of a subclass's parent. */
    public final void writeFields(final Writer out, final Object that) {
        write(out, that);
    }

    /** Same as write. */
    public final void writeInto(final Writer out, final Object that) {
        write(out, that);
    }

    /** Same as read, for the fields of a subclass's parent. */
    public final void readFields(final SerialDecoder in, final Object out) throws TaskException {
        read(in, out);
    }

    /** Same as read. */
    public final void readInto(final SerialDecoder in, final Object out) throws TaskException {
        read(in, out);
    }

}
