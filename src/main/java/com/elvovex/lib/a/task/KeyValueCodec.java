package com.elvovex.lib.a.task;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Framing for one entry: a presence flag, then the tag, the body and a marker; the key is given to
 * the body methods but is never written here.
 */
public abstract class KeyValueCodec {

    //// IMPLEMENT ////

    /**
     * Returns the serial type/version tag assigned to the object(s) this encoder writes.
     */
    protected abstract int typeTag();

    //// API ////

    protected void writeEntryBody(final Writer out, final Object key, final Object value) {
        writeContent(out, key, value);
    }

    /**
     * Decodes the entry body of the given version from the input stream.
     */
    protected Object readEntryBody(final SerialDecoder in, final Object key, final int typeVersion) throws TaskException {
        return readContent(in, key, typeVersion);
    }

    // The body methods stand under three names (writeEntryBody, writeContent, encode and readEntryBody,
    // readContent, decode); each hands on to the next, so a codec overrides the one name it answers to.

    /** Same as writeEntryBody. */
    protected void writeContent(final Writer out, final Object key, final Object value) {
        encode(out, key, value);
    }

    /** Same as writeEntryBody; the last of the names, so a codec that overrides none of them fails here. */
    protected void encode(final Writer out, final Object key, final Object value) {
        throw new UnsupportedOperationException(getClass().getName() + " writes no entry body");
    }

    /** Same as readEntryBody. */
    protected Object readContent(final SerialDecoder in, final Object key, final int typeVersion) throws TaskException {
        return decode(in, key, typeVersion);
    }

    /** Same as readEntryBody; the last of the names, so a codec that overrides none of them fails here. */
    protected Object decode(final SerialDecoder in, final Object key, final int typeVersion) throws TaskException {
        throw new UnsupportedOperationException(getClass().getName() + " reads no entry body");
    }

    public final void writeEntry(final Writer out, final Object key, final Object value) {
        // A null value is written as the single flag false, and readEntry then returns null.
        if (value != null) {
            out.writeBoolean(true);
            out.writeInt(typeTag());

            writeEntryBody(out, key, value);

            out.writeMarker();
        } else {
            out.writeBoolean(false);
        }
    }

    /** Same as writeEntry. */
    public final void write(final Writer out, final Object key, final Object value) {
        writeEntry(out, key, value);
    }

    /** Same as readEntry. */
    public final Object read(final SerialDecoder in, final Object key) throws TaskException {
        return readEntry(in, key);
    }

    public final Object readEntry(final SerialDecoder in, final Object key) throws TaskException {
        Object result;

        if (in.readBoolean()) {
            // decode type (version)
            int version = in.readCounted(typeTag());

            // decode object
            result = readEntryBody(in, key, version);

            // finish
            in.skipCompound();

        } else {
            result = null;
        }

        // finished
        return result;
    }

}
