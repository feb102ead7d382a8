package com.elvovex.lib.a.task;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Key-value encoder whose entries carry no presence flag: nothing is written or read for a null value.
 */
public abstract class OptionalKeyValueCodec extends KeyValueCodec {

    //// IMPLEMENT ////

    protected abstract void writeOptionalEntryBody(final Writer out, final Object key, final Object value);

    /** Decodes the entry body of the given version from the input stream into {@code value}. */
    protected abstract void readOptionalEntryBody(final SerialDecoder in, final Object key, final Object value, final int typeVersion) throws TaskException;

    //// API ////

    public final void writeOptionalEntry(final Writer out, final Object key, final Object value) {
        // Nothing at all is written for a null value, so the reader must already know it is
        // absent.
        if (value != null) {
            // write type (version)
            out.writeInt(typeTag());

            // write content
            writeOptionalEntryBody(out, key, value);

            out.writeMarker();
        }
    }

    public final void readOptionalEntry(final SerialDecoder in, final Object key, final Object value) throws TaskException {
        // The reader must pass a non-null value exactly when the writer's value was non-null, or
        // the stream gets out of step.
        if (value != null) {
            // decode type (version)
            final int typeVersion = in.readCounted(typeTag());

            // decode content
            readOptionalEntryBody(in, key, value, typeVersion);

            // finish
            in.skipCompound();
        }
    }

}
