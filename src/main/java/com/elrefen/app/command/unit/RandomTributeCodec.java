/*
 * Serializes RandomTribute as a count of 1, the nation key and the signed amount, and read
 * rebuilds the packet in the same order.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class RandomTributeCodec extends ObjectSerializer {
    @Override
    protected int typeTag() {
        return 1;
    }

    @Override
    protected void writeBody(Writer writer, Object object) {
        // Objects other than RandomTribute fail this cast.
        write(writer, (RandomTribute) object);
    }

    @Override
    protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
        return read(decoder, version);
    }

    protected void write(Writer writer, RandomTribute object) {
        writer.writeCount(1);
        UnsignedInt.serializer.write(writer, object.target);
        // The amount is written with writeLength and read back with readInt, so the two must stay
        // paired.
        writer.writeLength(object.amount);
    }

    /**
     * version is ignored; the key and then the amount are read, mirroring write.
     */
    protected RandomTribute read(SerialDecoder decoder, int version) throws TaskException {
        RandomTribute result = new RandomTribute();
        result.target = (UnsignedInt) UnsignedInt.serializer.read(decoder);
        result.amount = decoder.readInt();
        return result;
    }
}
