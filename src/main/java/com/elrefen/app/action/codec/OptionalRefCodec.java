/*
 * Serializes OptionalRefMessage. The wire form is a count of 1, the nullable target id, then a
 * boolean presence flag. The option id follows only when the flag is true. writeBody and readBody
 * forward to write and read.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class OptionalRefCodec extends ObjectSerializer {
    @Override
    protected void writeBody(Writer writer, Object body) {
        this.write(writer, (OptionalRefMessage) body);
    }
    @Override
    protected Object readBody(SerialDecoder reader, int version) throws TaskException {
        return this.read(reader, version);
    }
    @Override
    protected int typeTag() {
        return 1;
    }
    protected void write(Writer out, OptionalRefMessage item) {
        out.writeCount(1); // codec version
        UnsignedInt.serializer.writeNullable(out, item.target);
        // The flag tells read whether another entry follows. With a null option, only false is
        // written after the target, so the body is the count, the target and false.
        if (item.option != null) {
            out.writeBoolean(true);
            UnsignedInt.serializer.writeNullable(out, item.option);
        } else {
            out.writeBoolean(false);
        }
    }
    protected OptionalRefMessage read(SerialDecoder decoder, int version) throws TaskException {
        OptionalRefMessage message = new OptionalRefMessage(0);
        message.target = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
        // Must mirror write's flag exactly. If read consumed an entry that write skipped, every
        // later read in the stream would be shifted.
        if (decoder.readBoolean()) {
            message.option = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
        } else {
            message.option = null;
        }
        return message;
    }
}
