/*
 * Serializes QueuedActionMessage. The wire form is a count of 1, then the nullable target id, the
 * nullable item id, and the integer count. writeBody and readBody cast and forward to write and
 * read.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class QueuedActionCodec extends ObjectSerializer {
    @Override
    protected void writeBody(Writer writer, Object body) {
        this.write(writer, (QueuedActionMessage) body);
    }
    @Override
    protected Object readBody(SerialDecoder reader, int version) throws TaskException {
        return this.read(reader, version);
    }
    @Override
    protected int typeTag() {
        return 1;
    }
    protected void write(Writer out, QueuedActionMessage item) {
        out.writeCount(1); // codec version
        UnsignedInt.serializer.writeNullable(out, item.target);
        UnsignedInt.serializer.writeNullable(out, item.item);
        out.writeLength(item.count);
    }
    /**
     * Builds a turn-0 message and fills target, item and count in the order write emits them. The
     * version argument is not consulted.
     */
    protected QueuedActionMessage read(SerialDecoder decoder, int version) throws TaskException {
        QueuedActionMessage message = new QueuedActionMessage(0);
        message.target = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
        message.item = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
        message.count = decoder.readInt();
        return message;
    }
}
