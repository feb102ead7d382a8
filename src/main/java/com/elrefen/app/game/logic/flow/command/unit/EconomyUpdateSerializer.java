/*
 * Encodes and decodes EconomyUpdate. The event has no fields, so the body is just the count
 * written by writeEvent, and readEvent returns a fresh event without consuming anything from the
 * stream or looking at the version.
 */
package com.elrefen.app.game.logic.flow.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class EconomyUpdateSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer stream, Object object) {
        this.writeEvent(stream, (EconomyUpdate)object);
    }
    
    @Override
    protected Object readBody(SerialDecoder stream, int version) {
        return this.readEvent(stream, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeEvent(Writer stream, EconomyUpdate object) {
        stream.writeCount(1);
        // currently there is no data
    }

    protected EconomyUpdate readEvent(SerialDecoder stream, int version) {
        return new EconomyUpdate();
    }

}
