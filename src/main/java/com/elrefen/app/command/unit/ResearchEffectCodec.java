/*
 * Serializes ResearchEffect as a count of 1 followed by its amount, and reads the amount back into
 * a new packet.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ResearchEffectCodec extends ObjectSerializer {
    @Override
    protected int typeTag() {
        return 1;
    }

    @Override
    protected void writeBody(Writer writer, Object object) {
        // Objects other than ResearchEffect fail this cast.
        write(writer, (ResearchEffect) object);
    }

    @Override
    protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
        return read(decoder, version);
    }

    protected void write(Writer writer, ResearchEffect object) {
        writer.writeCount(1);
        // amount is written with writeLength and read with readInt; an amount of 0 comes back as
        // an inactive packet.
        writer.writeLength(object.amount);
    }

    protected ResearchEffect read(SerialDecoder decoder, int version) throws TaskException {
        ResearchEffect result = new ResearchEffect();
        result.amount = decoder.readInt();
        return result;
    }
}
