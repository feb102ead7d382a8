package com.elvovex.lib.a.task;

import com.elvovex.lib.boot.app.config.core.Provider;
import com.elvovex.lib.codec.stream.BlockBuffer;
import com.elvovex.lib.codec.stream.BufferHolder;
import com.elvovex.lib.codec.stream.ByteArrayReader;
import com.elvovex.lib.codec.stream.DataReader;
import com.elvovex.lib.codec.stream.DataWriter;
import com.elvovex.lib.codec.stream.ListSink;
import com.elvovex.lib.codec.stream.ListValueReader;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for serializers.
 */
public abstract class ObjectSerializer<T> {

    //// IMPLEMENT ////

    /**
     * Returns the serial type tag assigned to the object(s) this encoder can serialize.
     */
    protected abstract int typeTag();

    /**
     * The body must write exactly what readBody reads back for the same version, or the marker
     * checks fail.
     */
    protected abstract void writeBody(final Writer out, final T value);

    /** Decodes the object body of the given version from the input stream. */
    protected abstract T readBody(final SerialDecoder in, final int typeVersion) throws TaskException;

    //// API ////

    /**
     * This method returns the copy supplied by the given object if it implements {@link Provider}.
     * Otherwise, a serialize / de-serialized copy is returned.
     * @param object
     * @return the copy or null for null.
     */
    public Object copy(Object object) {
        if (object == null) {
            return null;
        } else if (object instanceof Provider) {
            // A Provider supplies its own copy and skips the serialization round trip completely.
            return ((Provider)object).getValue();
        } else {
            // The list is sized from baseSize(object), which returns 32 unless a subclass
            // overrides it.
            List<Object> list = new ArrayList<Object>(baseSize(object));
            return copyUsing(object, list);
        }
    }


    /**
     * Deep-copies by writing the object into the given list and decoding it back out; any
     * TaskException is rethrown unchecked.
     */
    public Object copyUsing(Object object, List list) {
        if (object == null) {
            return null;
        } else {
            try {
                ListSink sink = new ListSink(list);
                Writer writer = new Writer(sink);

                writeNullable(writer, object);

                SerialDecoder reader = new SerialDecoder(new ListValueReader(sink));
                return readNullable(reader);

            } catch (TaskException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Same as copyUsing: the list is the buffer the copy is written through. */
    public Object copy(Object object, List list) {
        return copyUsing(object, list);
    }

    /** The size of the buffer a copy of the object starts with; same as baseSize. */
    public int snapshot(Object object) {
        return baseSize(object);
    }

    /** Same as snapshot: the capacity of the list that copies of the object are written through. */
    public int getPlayersOf(Object object) {
        return baseSize(object);
    }

    public int baseSize(Object object) {
        // default base size
        return 32;
    }

    /**
     * Serializes a complex object to an output stream.
     *
     * @param out
     * @param value
     */
    @SuppressWarnings("unchecked")
    public final void writeNullable(final Writer out, final Object value) {
        // Layout is a presence flag, then the type tag, the body, and an end marker; null is
        // written as the single flag false.
        if (value != null) {
            out.writeBoolean(true);
            out.writeInt(typeTag());
            writeBody(out, (T)value);
            out.writeMarker();
        } else {
            out.writeBoolean(false);
        }
    }

    /** Same as writeNullable. */
    public final void writeEntry(final Writer out, final Object value) {
        writeNullable(out, value);
    }

    /** Same as readNullable. */
    public final Object readEntry(final SerialDecoder in) throws TaskException {
        return readNullable(in);
    }

    /** Same as write. */
    public final void encode(final Writer out, final Object value) {
        write(out, value);
    }

    /** Same as read. */
    public final Object decode(final SerialDecoder in) throws TaskException {
        return read(in);
    }

    /**
     * Reads a complex object or null from an input stream.
     *
     * @param in
     * @return
     * @throws TaskException
     */
    public final Object readNullable(final SerialDecoder in) throws TaskException {
        Object result;

        if (in.readBoolean()) {
            // decode type (version)
            int version = in.readCounted(typeTag());

            // decode object
            result = readBody(in, version);

            // finish
            in.skipCompound();
        } else {
            result = null;
        }

        // finished
        return result;
    }

    /** Same as writeNullable. */
    public final void write(final Writer out, final Object value) {
        writeNullable(out, value);
    }

    /** Same as readNullable, typed for the caller. */
    @SuppressWarnings("unchecked")
    public final <T> T read(final SerialDecoder in) throws TaskException {
        return (T)readNullable(in);
    }

    /** Same as writeNullable. */
    public final void writeObject(final Writer out, final Object value) {
        writeNullable(out, value);
    }

    /** Same as readNullable. */
    public final Object readObject(final SerialDecoder in) throws TaskException {
        return readNullable(in);
    }

    /** Same as skipNullable. */
    public final void skip(final SerialDecoder in) throws TaskException {
        skipNullable(in);
    }

    /**
     * Skips past a complex object or null from an input stream.
     * Use this if the value is not really needed.
     *
     * @param in
     * @throws TaskException
     */
    public final void skipNullable(final SerialDecoder in) throws TaskException {
        if (in.readBoolean()) {
            // decode type (version)
            int version = in.readCounted(typeTag());

            // decode object
            skipBody(in, version);

            // finish
            in.skipCompound();
        }
    }

    /**
     * By default the body is fully decoded and the result dropped; override this for a cheaper
     * skip.
     */
    protected void skipBody(final SerialDecoder in, int version) throws TaskException {
        // default implementation...
        readBody(in, version);
    }

    public final byte[] serialize(Object object) throws TaskException {
        // calculate (initial buffer) size
        int size = 4 + (estimateSize(object) / 8);

        // serialize with estimated size
        BufferHolder buffer = new BufferHolder(size);
        Writer writer = new Writer(new DataWriter(BlockBuffer.bufferOf(buffer)));
        writeNullable(writer, object);
        writer.end();

        // done
        return buffer.toByteArray();
    }

    public final Object deserialize(byte[] array) throws TaskException {
        SerialDecoder reader = new SerialDecoder(DataReader.wrap(ByteArrayReader.wrap(array)));
        Object result = readNullable(reader);

        // check no more data available
        reader.seekEnd();

        // done
        return result;
    }

    public final byte[] serializeArray(Object[] array) throws TaskException {
        BufferHolder buffer;

        if (array != null) {
            // calculate (initial) buffer size
            int size = 0;
            for (int i = 0; i < array.length; i++) {
                // Sums 4 plus estimate / 8 per element: three elements with the default estimate
                // give 3 × 36 = 108.
                size = size + 4 + (estimateSize(array[i]) / 8);
            }

            // serialize with estimated size
            buffer = new BufferHolder(size);
            Writer writer = new Writer(new DataWriter(BlockBuffer.bufferOf(buffer)));

            // write header
            writer.writeBoolean(true);
            // A null array is written as the single flag false and is told apart from an empty
            // one, which is true followed by a length of 0.
            writer.writeLength(array.length);  // write array size

            // write values
            for (int i = 0; i < array.length; i++) {
                writeNullable(writer, array[i]);
            }

            // write end
            writer.end();

        } else {
            // serialize: null array
            buffer = new BufferHolder(16);
            Writer writer = new Writer(new DataWriter(BlockBuffer.bufferOf(buffer)));
            writer.writeBoolean(false);
            writer.end();
        }

        // done
        return buffer.toByteArray();
    }

    public final List deserializeList(byte[] array) throws TaskException {
        SerialDecoder reader = new SerialDecoder(DataReader.wrap(ByteArrayReader.wrap(array)));

        List result;

        // read header
        if (reader.readBoolean()) {
            // get array size
            int count = reader.readInt();

            // read values
            result = new ArrayList(count);
            for (int i = 0; i < count; i++) {
                result.add(readNullable(reader));
            }

            // seek end, check no data remaining
            reader.seekEnd();

        } else {
            // not initialized: null array
            result = new ArrayList(0);
        }

        // done
        return result;
    }

    /**
     * The estimate is in bits, as serialize divides it by 8; the default of 256 stands for 32
     * bytes.
     */
    protected int estimateSize(Object object) {
        // default minimum estimated size
        return 32 * 8;
    }

    /** The size of the buffer a copy of the object starts with; same as baseSize. */
    public int getNationsOf(Object object) {
        return baseSize(object);
    }

    /** Same as copyUsing: deep-copies the object through the given buffer. */
    public Object copyGame(Object object, List list) {
        return copyUsing(object, list);
    }
}
