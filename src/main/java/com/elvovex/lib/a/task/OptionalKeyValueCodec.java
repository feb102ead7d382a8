package com.elvovex.lib.a.task;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Key-value encoder whose entries carry no presence flag: nothing is written or read for a null value.
 */
public abstract class OptionalKeyValueCodec extends KeyValueCodec {

    //// IMPLEMENT ////

    protected void writeOptionalEntryBody(final Writer out, final Object key, final Object value) {
        encodeContent(out, key, value);
    }

    /** Decodes the entry body of the given version from the input stream into {@code value}. */
    protected void readOptionalEntryBody(final SerialDecoder in, final Object key, final Object value, final int typeVersion) throws TaskException {
        decodeContent(in, key, value, typeVersion);
    }

    /** Same as writeOptionalEntryBody; a codec overrides one of the two names. */
    protected void encodeContent(final Writer out, final Object key, final Object value) {
        throw new UnsupportedOperationException(getClass().getName() + " writes no optional entry body");
    }

    /** Same as readOptionalEntryBody; a codec overrides one of the two names. */
    protected void decodeContent(final SerialDecoder in, final Object key, final Object value, final int typeVersion) throws TaskException {
        throw new UnsupportedOperationException(getClass().getName() + " reads no optional entry body");
    }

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

    /** Same as writeOptionalEntry: writes what links the value to the other entries. */
    public final void writeLinks(final Writer out, final Object key, final Object value) {
        writeOptionalEntry(out, key, value);
    }

    /** Same as readOptionalEntry: reads what links the value to the other entries. */
    public final void readLinks(final SerialDecoder in, final Object key, final Object value) throws TaskException {
        readOptionalEntry(in, key, value);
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
