/*
 * Serializes AssignUpperTask, which holds no fields. writeBody casts the object and delegates to
 * writeAssignUpper, which writes only a count of 1. readBody delegates to readAssignUpper, which
 * returns a new task without reading anything.
 */
package com.elrefen.app.task;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class AssignUpperSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(final Writer writer, final Object obj) {
        writeAssignUpper(writer, (AssignUpperTask) obj);
    }

    @Override
    protected Object readBody(final SerialDecoder decoder, final int version) {
        return readAssignUpper(decoder, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeAssignUpper(final Writer writer, final AssignUpperTask obj) {
        // readAssignUpper never reads this count back.
        writer.writeCount(1);
    }

    protected AssignUpperTask readAssignUpper(final SerialDecoder decoder, final int version) {
        return new AssignUpperTask();
    }

}
