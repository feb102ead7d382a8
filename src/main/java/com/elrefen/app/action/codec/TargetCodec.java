/*
 * Serializes TargetMessage as a count of 1 followed by two nullable ids, target then detail.
 * writeBody and readBody forward to the typed write and read.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class TargetCodec extends ObjectSerializer {
    @Override
    protected void writeBody(Writer writer, Object body) {
        this.write(writer, (TargetMessage) body);
    }
    @Override
    protected Object readBody(SerialDecoder reader, int version) throws TaskException {
        return this.read(reader, version);
    }
    @Override
    protected int typeTag() {
        return 1;
    }
    protected void write(Writer out, TargetMessage item) {
        out.writeCount(1); // codec version
        UnsignedInt.serializer.writeNullable(out, item.target);
        UnsignedInt.serializer.writeNullable(out, item.detail);
    }
    /**
     * Returns a message with turn 0 and both ids filled in write's order; either id may come back
     * null.
     */
    protected TargetMessage read(SerialDecoder decoder, int version) throws TaskException {
        TargetMessage message = new TargetMessage(0);
        message.target = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
        message.detail = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
        return message;
    }
}
