/*
 * Fits the EventLog type's own serializer to the untyped Serializer interface, casting on write
 * and on read; a value of any other type fails the cast with a ClassCastException.
 */
package com.elrefen.app.net.codec;

import com.elrefen.app.core.game.net.event.EventLog;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.serialization.elements.Serializer;

class ItemCodec implements Serializer {

    /* (non-Javadoc)
     * @see com.elvovex.lib.serialization.elements.Serializer#write(com.elvovex.lib.codec.stream.Writer, java.lang.Object)
     */
    @Override
    public void write(Writer writer, Object value) {
        writeItem(writer, (EventLog)value);
    }

    /* (non-Javadoc)
     * @see com.elvovex.lib.serialization.elements.Serializer#read(com.elvovex.lib.codec.stream.SerialDecoder)
     */
    @Override
    public Object read(SerialDecoder decoder) throws TaskException {
        return readItem(decoder);
    }

    
    
    /**
     * Reads exactly what writeItem writes, because both delegate to EventLog.serializer.
     */
    public EventLog readItem(SerialDecoder decoder) throws TaskException {
        return (EventLog)EventLog.serializer.read(decoder);
    }

    
    public void writeItem(Writer writer, EventLog log) {
        EventLog.serializer.write(writer, log);
    }

}
