/*
 * Serializes a ResourceEffect as a count of 1, its nationId key and its signed amount, and reads
 * those two fields back into a new ResourceEffect in the same order.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class TributeCodec extends ObjectSerializer {
    @Override
    protected int typeTag() {
        return 1;
    }

    @Override
    protected void writeBody(Writer writer, Object object) {
        // Objects other than ResourceEffect fail this cast.
        write(writer, (ResourceEffect) object);
    }

    @Override
    protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
        return read(decoder, version);
    }

    protected void write(Writer writer, ResourceEffect object) {
        writer.writeCount(1);
        UnsignedInt.serializer.write(writer, object.nationId);
        // amount is written with writeLength and read back with readInt.
        writer.writeLength(object.amount);
    }

    /**
     * version is ignored.
     */
    protected ResourceEffect read(SerialDecoder decoder, int version) throws TaskException {
        ResourceEffect result = new ResourceEffect();
        result.nationId = (UnsignedInt) UnsignedInt.serializer.read(decoder);
        result.amount = decoder.readInt();
        return result;
    }
}
