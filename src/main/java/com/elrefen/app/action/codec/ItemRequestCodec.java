/*
 * Serializes ItemRequestMessage bodies for the ObjectSerializer framework. writeBody and readBody
 * cast and forward to write and read. Those two handle the province id and the Percentage, each as
 * a nullable entry, after a leading count of 1.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.game.rules.Percentage;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class ItemRequestCodec extends ObjectSerializer {
    @Override
    protected void writeBody(Writer writer, Object body) {
        this.write(writer, (ItemRequestMessage) body);
    }
    @Override
    protected Object readBody(SerialDecoder reader, int version) throws TaskException {
        return this.read(reader, version);
    }
    @Override
    protected int typeTag() {
        return 1;
    }
    protected void write(Writer out, ItemRequestMessage item) {
        out.writeCount(1); // codec version
        UnsignedInt.serializer.writeNullable(out, item.target);
        Percentage.serializer.writeNullable(out, item.item);
    }
    /**
     * Rebuilds the message with turn 0 rather than the sender's turn. It reads target, then item,
     * in the order write emits them, and does not consult the version argument.
     */
    protected ItemRequestMessage read(SerialDecoder decoder, int version) throws TaskException {
        ItemRequestMessage message = new ItemRequestMessage(0);
        message.target = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
        message.item = (Percentage) Percentage.serializer.readNullable(decoder);
        return message;
    }
}
