/*
 * Stores a Quarter as a version number followed by its ordinal in one byte, and maps a read
 * ordinal back to the quarter at that index of Quarter.getAll().
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.map.Quarter;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class PhaseSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer out, Object value) {
        writeBody(out, (Quarter) value);
    }

    protected Object readValue(SerialDecoder in, int version) throws TaskException {
        return readBody(in, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeBody(Writer out, Quarter target) {
        int version = 1;
        out.writeCount(version);

        // Ordinals 0 to 127 fit the byte unchanged.
        out.writeByte((byte) target.ordinal());
    }

    protected Quarter readBody(SerialDecoder in, int version) throws TaskException {
        int ordinal = in.readByte();
        // A value outside Quarter.getAll() gives null instead of throwing; with four quarters, a
        // stored 4 reads back as null.
        if (ordinal >= 0 && ordinal < Quarter.getAll().length) {
            return Quarter.getAll()[ordinal];
        }
        else {
            return null;
        }
    }
}
