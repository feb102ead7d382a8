/*
 * Stores a NamedRef as a version count, a nullable id and its text, and reads the id and text back
 * in that order.
 */
package com.elrefen.app.economy.structures;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

/**
 * Implements the persistence mechanism for name references.
 */
final class NamedRefSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer writer, Object stateless) {
        write(writer, (NamedRef) stateless);
    }

    @Override
    protected Object readBody(SerialDecoder reader, int version) throws TaskException {
        return read(reader, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void write(Writer writer, NamedRef r) {
        writer.writeCount(1); // version
        UnsignedInt.serializer.writeNullable(writer, r.id);
        writer.writeString(r.text);
    }

    protected NamedRef read(SerialDecoder reader, int version) throws TaskException {
        NamedRef r = new NamedRef();
        // Fields are set directly, bypassing the once-only check in setId, so a null stored id
        // gives a ref whose id can still be assigned later.
        r.id = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
        r.text = reader.readString();
        return r;
    }
}
