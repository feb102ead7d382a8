/*
 * Serializes WaitTaskB, which holds no fields. writeBody casts and delegates to writeWait, which
 * writes only a count of 1. readBody delegates to readWait, which ignores the decoder and version
 * and returns a new WaitTaskB.
 */
package com.elrefen.app.task;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class WaitTaskBSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(final Writer writer, final Object obj) {
        writeWait(writer, (WaitTaskB) obj);
    }

    @Override
    protected Object readBody(final SerialDecoder decoder, final int version) {
        return readWait(decoder, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeWait(final Writer writer, final WaitTaskB obj) {
        // This count is the whole body; readWait never reads it back.
        writer.writeCount(1);
    }

    protected WaitTaskB readWait(final SerialDecoder decoder, final int version) {
        return new WaitTaskB();
    }

}
