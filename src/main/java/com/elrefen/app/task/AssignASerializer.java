package com.elrefen.app.task;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Stores no fields; reading always builds a fresh AssignATask.
 */
final class AssignASerializer extends ObjectSerializer {

    @Override
    protected void writeBody(final Writer writer, final Object obj) {
        writeAssignA(writer, (AssignATask) obj);
    }

    @Override
    protected Object readBody(final SerialDecoder decoder, final int version) {
        return readAssignA(decoder, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    /**
     * Writes only the count 1.
     */
    protected void writeAssignA(final Writer writer, final AssignATask obj) {
        writer.writeCount(1);
    }

    /**
     * Reads no fields, so the version is ignored.
     */
    protected AssignATask readAssignA(final SerialDecoder decoder, final int version) {
        return new AssignATask();
    }

}
