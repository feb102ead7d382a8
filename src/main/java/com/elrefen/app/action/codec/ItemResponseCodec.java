/*
 * Serializes ItemResponseMessage bodies. writeBody casts the body and forwards to write, and
 * readBody forwards to read. The wire form is a count of 1, then the nullable target id, then the
 * nullable Percentage.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.game.rules.Percentage;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class ItemResponseCodec  extends ObjectSerializer {
    @Override
    protected void writeBody(Writer writer, Object body) {
        this.write(writer, (ItemResponseMessage) body);
    }
    @Override
    protected Object readBody(SerialDecoder reader, int version) throws TaskException {
        return this.read(reader, version);
    }
    @Override
    protected int typeTag() {
        return 1;
    }
    protected void write(Writer out, ItemResponseMessage item) {
        out.writeCount(1); // codec version
        UnsignedInt.serializer.writeNullable(out, item.target);
        Percentage.serializer.writeNullable(out, item.item);
    }
    /**
     * Messages decoded here carry turn 0 and ignore the version argument. The two fields are read
     * in the same order write produces them, so changing one side means changing both.
     */
    protected ItemResponseMessage read(SerialDecoder decoder, int version) throws TaskException {
        ItemResponseMessage message = new ItemResponseMessage(0);
        message.target = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
        message.item = (Percentage) Percentage.serializer.readNullable(decoder);
        return message;
    }
}
