/*
 * Pluggable reader and writer for arbitrary objects; EventCodecs holds one that ExecCodec uses for
 * ExecEvent payloads.
 */
package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

public interface Serializer {

    /** Writes the given object. */
    public void write(Writer writer, Object object);

    /** Reads an object. */
    public Object read(SerialDecoder decoder) throws TaskException;

}
