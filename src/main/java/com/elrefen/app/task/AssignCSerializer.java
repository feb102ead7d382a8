package com.elrefen.app.task;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Stores no fields; reading always builds a fresh AssignCTask.
 */
final class AssignCSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(final Writer writer, final Object obj) {
        writeAssignC(writer, (AssignCTask) obj);
    }

    @Override
    protected Object readBody(final SerialDecoder decoder, final int version) {
        return readAssignC(decoder, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    /**
     * Writes only the count 1.
     */
    protected void writeAssignC(final Writer writer, final AssignCTask obj) {
        writer.writeCount(1);
    }

    /**
     * Reads no fields, so the version is ignored.
     */
    protected AssignCTask readAssignC(final SerialDecoder decoder, final int version) {
        return new AssignCTask();
    }

}
