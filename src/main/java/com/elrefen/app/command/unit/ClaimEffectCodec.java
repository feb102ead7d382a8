/*
 * Serializes ClaimEffect as a count of 1 followed by the target unit key, and read rebuilds a
 * packet from that key alone.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class ClaimEffectCodec extends ObjectSerializer {
    @Override
    protected int typeTag() {
        return 1;
    }

    @Override
    protected void writeBody(Writer writer, Object object) {
        // Objects other than ClaimEffect fail this cast.
        write(writer, (ClaimEffect) object);
    }

    @Override
    protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
        return read(decoder, version);
    }

    protected void write(Writer writer, ClaimEffect object) {
        writer.writeCount(1);
        // The key goes through UnsignedInt.serializer, the same serializer read uses.
        UnsignedInt.serializer.write(writer, object.target);
    }

    /**
     * version is not consulted, and the key is the only field read.
     */
    protected ClaimEffect read(SerialDecoder decoder, int version) throws TaskException {
        ClaimEffect result = new ClaimEffect();
        result.target = (UnsignedInt) UnsignedInt.serializer.read(decoder);
        return result;
    }
}
