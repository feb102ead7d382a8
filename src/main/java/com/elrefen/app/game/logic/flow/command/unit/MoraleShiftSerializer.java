/*
 * Encodes and decodes MoraleShift as a count followed by the amount byte. readEvent reads back
 * just that byte and does not use the version.
 */
package com.elrefen.app.game.logic.flow.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class MoraleShiftSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer stream, Object object) {
        this.writeEvent(stream, (MoraleShift)object);
    }
    
    @Override
    protected Object readBody(SerialDecoder stream, int version) throws TaskException {
        return this.readEvent(stream, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeEvent(Writer stream, MoraleShift object) {
        stream.writeCount(1);
        // The amount is the only payload, so the byte written here is exactly what readEvent
        // restores.
        stream.writeByte(object.amount);
    }

    protected MoraleShift readEvent(SerialDecoder stream, int version) throws TaskException {
        MoraleShift object = new MoraleShift();
        object.amount = stream.readByte();
        return object;
    }

}
