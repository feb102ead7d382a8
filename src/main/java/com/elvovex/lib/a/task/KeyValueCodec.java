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

    protected abstract void writeEntryBody(final Writer out, final Object key, final Object value);

    /**
     * Decodes the entry body of the given version from the input stream.
     */
    protected abstract Object readEntryBody(final SerialDecoder in, final Object key, final int typeVersion) throws TaskException;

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
