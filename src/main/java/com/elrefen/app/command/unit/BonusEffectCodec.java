/*
 * Serializes BonusEffect as a count of 1, the target unit key and the signed amount, and read
 * rebuilds the packet in that order.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class BonusEffectCodec extends ObjectSerializer {
    @Override
    protected int typeTag() {
        return 1;
    }

    @Override
    protected void writeBody(Writer writer, Object object) {
        // Any object other than a BonusEffect fails this cast.
        write(writer, (BonusEffect) object);
    }

    @Override
    protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
        return read(decoder, version);
    }

    protected void write(Writer writer, BonusEffect object) {
        writer.writeCount(1);
        UnsignedInt.serializer.write(writer, object.target);
        // amount goes out through writeLength and comes back through readInt in read, so both
        // sides must agree on that encoding.
        writer.writeLength(object.amount);
    }

    protected BonusEffect read(SerialDecoder decoder, int version) throws TaskException {
        BonusEffect result = new BonusEffect();
        result.target = (UnsignedInt) UnsignedInt.serializer.read(decoder);
        result.amount = decoder.readInt();
        return result;
    }
}
