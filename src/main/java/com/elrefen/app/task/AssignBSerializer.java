/*
 * Serializes AssignBTask, which holds no fields. writeBody casts the object and delegates to
 * writeAssignB, which writes only a count of 1. readBody delegates to readAssignB, which reads
 * nothing from the decoder and returns a new task.
 */
package com.elrefen.app.task;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class AssignBSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(final Writer writer, final Object obj) {
        writeAssignB(writer, (AssignBTask) obj);
    }

    @Override
    protected Object readBody(final SerialDecoder decoder, final int version) {
        return readAssignB(decoder, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeAssignB(final Writer writer, final AssignBTask obj) {
        // This count is the whole body, and readAssignB never reads it back.
        writer.writeCount(1);
    }

    protected AssignBTask readAssignB(final SerialDecoder decoder, final int version) {
        return new AssignBTask();
    }

}
