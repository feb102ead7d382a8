/*
 * Converts AssignCapturersTask to and from a stream. writeBody casts the object to the task type
 * and delegates to writeAssignCapturers, and readBody hands decoder and version to
 * readAssignCapturers, so the typed methods hold the format.
 */
package com.elrefen.app.task;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Stores no fields; reading always builds a fresh AssignCapturersTask.
 */
final class AssignCapturersSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(final Writer writer, final Object obj) {
        writeAssignCapturers(writer, (AssignCapturersTask) obj);
    }

    @Override
    protected Object readBody(final SerialDecoder decoder, final int version) {
        return readAssignCapturers(decoder, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeAssignCapturers(final Writer writer, final AssignCapturersTask obj) {
        // This single count is the entire body; readAssignCapturers ignores both the decoder and
        // the version when rebuilding.
        writer.writeCount(1);
    }

    protected AssignCapturersTask readAssignCapturers(final SerialDecoder decoder, final int version) {
        return new AssignCapturersTask();
    }

}
