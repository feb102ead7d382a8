package com.elrefen.app.diplomacy;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class PhaseSerializer extends ObjectSerializer {

    @Override
    protected void writeValue(Writer out, Object value) {
        writeBody(out, (Phase) value);
    }

    @Override
    protected Object readValue(SerialDecoder in, int version) throws TaskException {
        return readBody(in, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    /**
     * The ordinal is written as a single byte, so it only round-trips while Phase has at most 128
     * constants.
     */
    protected void writeBody(Writer out, Phase target) {
        int version = 1;
        out.writeCount(version);

        out.writeByte((byte) target.ordinal());
    }

    /**
     * readByte is signed. An out-of-range value, including a negative one, decodes to null.
     */
    protected Phase readBody(SerialDecoder in, int version) throws TaskException {
        int ordinal = in.readByte();
        if (ordinal >= 0 && ordinal < Phase.getAll().length) {
            return Phase.getAll()[ordinal];
        }
        else {
            return null;
        }
    }
}
