/*
 * Encodes a ListType as a version count followed by its ordinal in one byte; decoding maps a byte
 * back through ListType.getValues().
 */
package com.elvovex.lib.news.list;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ListTypeSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer writer, Object instance) {
        write(writer, (ListType) instance);
    }

    @Override
    protected Object readBody(SerialDecoder reader, int raw) throws TaskException {
        return read(reader, raw);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    
    protected void write(Writer writer, ListType instance) {
        // [1] version, then ordinal
        writer.writeCount(1);
        // The byte cast keeps the ordinal intact only while the enum has at most 128 values.
        writer.writeByte((byte)instance.ordinal());
    }

    protected ListType read(SerialDecoder reader, int raw) throws TaskException {
        int ordinal = reader.readByte();
        ListType[] values = ListType.getValues();
        // With three values, a read ordinal of 3 or -1 yields null rather than an exception.
        if ((ordinal < 0) || (ordinal >= values.length)) {
            return null;
        }
        return values[ordinal];
    }

}
