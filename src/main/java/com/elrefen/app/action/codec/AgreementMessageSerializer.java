/*
 * Encodes an AgreementMessage as a count of 1, then the nullable target id, the nullable source id
 * and the flag, and decodes them in that order. readMessage must consume fields in exactly the
 * order writeMessage emits them. Target and source share one type, so swapping them would decode
 * without error into the wrong fields.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/// AgreementMessage
final class AgreementMessageSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer writer, Object object) {
        writeMessage(writer, (AgreementMessage)object);
    }

    @Override
    protected Object readBody(SerialDecoder reader, int version) throws TaskException {
        return readMessage(reader, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeMessage(Writer writer, AgreementMessage object) {
        writer.writeCount(1);
        UnsignedInt.serializer.writeNullable(writer, object.target);
        UnsignedInt.serializer.writeNullable(writer, object.source);
        writer.writeBoolean(object.flag);
    }

    protected AgreementMessage readMessage(SerialDecoder reader, int version) throws TaskException {
        AgreementMessage object;
        // The decoded event is built with tick 0, and only its three fields are taken from the
        // stream.
        object = new AgreementMessage(0);
        object.target = (UnsignedInt)UnsignedInt.serializer.readNullable(reader);
        object.source = (UnsignedInt)UnsignedInt.serializer.readNullable(reader);
        object.flag = reader.readBoolean();
        return object;
    }
}
