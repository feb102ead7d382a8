/*
 * Encodes a DispatchByteCommand as a count of 1, its nullable dispatchRef and a single byte value.
 * It decodes the ref and then the byte, in that same order, into a command constructed with the
 * argument 0. Reordering either side would put the byte into the ref field.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/// DispatchByteCommand
final class ItemSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer writer, Object object) {
        writeItem(writer, (DispatchByteCommand)object);
    }

    @Override
    protected Object readBody(SerialDecoder reader, int version) throws TaskException {
        return readItem(reader, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeItem(Writer writer, DispatchByteCommand object) {
        writer.writeCount(1);
        UnsignedInt.serializer.writeNullable(writer, object.dispatchRef);
        writer.writeByte(object.value);
    }

    protected DispatchByteCommand readItem(SerialDecoder reader, int version) throws TaskException {
        DispatchByteCommand object;
        object = new DispatchByteCommand(0);
        object.dispatchRef = (UnsignedInt)UnsignedInt.serializer.readNullable(reader);
        // The value is read back with readByte, matching the single writeByte in writeItem.
        object.value = reader.readByte();
        return object;
    }
}
