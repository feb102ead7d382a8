/*
 * Converts AssignSupportsTask to and from a stream. writeBody casts the object and delegates to
 * writeAssignSupports, and readBody hands decoder and version to readAssignSupports, so the typed
 * methods hold the format.
 */
package com.elrefen.app.task;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Stores no fields; reading always builds a fresh AssignSupportsTask.
 */
final class AssignSupportsSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(final Writer writer, final Object obj) {
        writeAssignSupports(writer, (AssignSupportsTask) obj);
    }

    @Override
    protected Object readBody(final SerialDecoder decoder, final int version) {
        return readAssignSupports(decoder, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeAssignSupports(final Writer writer, final AssignSupportsTask obj) {
        // This single count is the entire body; readAssignSupports ignores both the decoder and
        // the version when rebuilding.
        writer.writeCount(1);
    }

    protected AssignSupportsTask readAssignSupports(final SerialDecoder decoder, final int version) {
        return new AssignSupportsTask();
    }

}
