/*
 * Encodes and decodes EmptyEvent: writeEvent writes only a count, and readEvent ignores the stream
 * and version and returns a new event.
 */
package com.elrefen.app.game.logic.flow.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class EmptyEventSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer stream, Object object) {
        this.writeEvent(stream, (EmptyEvent)object);
    }
    
    @Override
    protected Object readBody(SerialDecoder stream, int version) {
        return this.readEvent(stream, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeEvent(Writer stream, EmptyEvent object) {
        stream.writeCount(1);
        // currently there is no data
    }

    protected EmptyEvent readEvent(SerialDecoder stream, int version) {
        return new EmptyEvent();
    }

}
