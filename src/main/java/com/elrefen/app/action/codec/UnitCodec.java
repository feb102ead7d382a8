/*
 * Serializes UnitMessage bodies. The wire form is a count of 1, then the nullable source and unit
 * ids, then an integer count. writeBody and readBody cast and forward to write and read.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class UnitCodec extends ObjectSerializer {
    @Override
    protected void writeBody(Writer writer, Object body) {
        this.write(writer, (UnitMessage) body);
    }
    @Override
    protected Object readBody(SerialDecoder reader, int version) throws TaskException {
        return this.read(reader, version);
    }
    @Override
    protected int typeTag() {
        return 1;
    }
    protected void write(Writer out, UnitMessage item) {
        out.writeCount(1); // codec version
        UnsignedInt.serializer.writeNullable(out, item.source);
        UnsignedInt.serializer.writeNullable(out, item.unit);
        out.writeLength(item.count);
    }
    /**
     * Constructs the message with turn 0, then reads source, unit and count in the order write
     * emits them. The version argument is not consulted.
     */
    protected UnitMessage read(SerialDecoder decoder, int version) throws TaskException {
        UnitMessage message = new UnitMessage(0);
        message.source = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
        message.unit = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
        message.count = decoder.readInt();
        return message;
    }
}
