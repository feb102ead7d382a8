/*
 * Writes and reads AllianceEffect packets for ObjectSerializer: write leads with a count of 1,
 * then the active flag and the target key, and read rebuilds a packet from the flag and the key in
 * that order.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class AllianceEffectCodec extends ObjectSerializer {
    @Override
    protected int typeTag() {
        return 1;
    }

    @Override
    protected void writeBody(Writer writer, Object object) {
        // Any object other than an AllianceEffect fails this cast with ClassCastException.
        write(writer, (AllianceEffect) object);
    }

    @Override
    protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
        return read(decoder, version);
    }

    protected void write(Writer writer, AllianceEffect object) {
        writer.writeCount(1);
        writer.writeBoolean(object.active);
        UnsignedInt.serializer.write(writer, object.target);
    }

    /**
     * version is not consulted, and fields must be read in the order write emits them.
     */
    protected AllianceEffect read(SerialDecoder decoder, int version) throws TaskException {
        AllianceEffect result = new AllianceEffect();
        result.active = decoder.readBoolean();
        result.target = (UnsignedInt) UnsignedInt.serializer.read(decoder);
        return result;
    }
}
