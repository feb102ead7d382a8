/*
 * Encodes a DiplomacyMessage as a count of 1 followed by its sixteen fields, and decodes them in
 * the same order. Ids and the topic are written as nullable values, while counts and scores go
 * through writeLength and are read back with readInt. Both sequences must stay aligned field by
 * field. Most neighbouring fields share the UnsignedInt type, so a swapped pair would decode
 * without error into the wrong fields.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.diplomacy.DiplomaticAction;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/// DiplomacyMessage
final class DiplomacyMessageSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer writer, Object object) {
        writeMessage(writer, (DiplomacyMessage)object);
    }

    @Override
    protected Object readBody(SerialDecoder reader, int version) throws TaskException {
        return readMessage(reader, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeMessage(Writer writer, DiplomacyMessage object) {
        writer.writeCount(1);
        UnsignedInt.serializer.writeNullable(writer, object.firstRef);
        UnsignedInt.serializer.writeNullable(writer, object.secondRef);
        UnsignedInt.serializer.writeNullable(writer, object.firstCountryKey);
        UnsignedInt.serializer.writeNullable(writer, object.secondCountryKey);
        // The topic goes through DiplomaticAction's own serializer, in the same nullable form as
        // the ids around it.
        DiplomaticAction.serializer.writeNullable(writer, object.topic);
        UnsignedInt.serializer.writeNullable(writer, object.firstUnitKey);
        // Each count and score is written with writeLength at the same position where readMessage
        // takes it back with readInt.
        writer.writeLength(object.firstUnitCount);
        UnsignedInt.serializer.writeNullable(writer, object.secondUnitKey);
        writer.writeLength(object.secondUnitCount);
        UnsignedInt.serializer.writeNullable(writer, object.firstCommodityKey);
        UnsignedInt.serializer.writeNullable(writer, object.secondCommodityKey);
        UnsignedInt.serializer.writeNullable(writer, object.thirdCountryKey);
        UnsignedInt.serializer.writeNullable(writer, object.moneyKey);
        writer.writeLength(object.firstValue);
        writer.writeLength(object.secondValue);
        writer.writeLength(object.thirdValue);
    }

    protected DiplomacyMessage readMessage(SerialDecoder reader, int version) throws TaskException {
        DiplomacyMessage object;
        // The message is built with tick 0, and all sixteen fields are then taken from the stream.
        object = new DiplomacyMessage(0);
        object.firstRef = (UnsignedInt)UnsignedInt.serializer.readNullable(reader);
        object.secondRef = (UnsignedInt)UnsignedInt.serializer.readNullable(reader);
        object.firstCountryKey = (UnsignedInt)UnsignedInt.serializer.readNullable(reader);
        object.secondCountryKey = (UnsignedInt)UnsignedInt.serializer.readNullable(reader);
        object.topic = (DiplomaticAction)DiplomaticAction.serializer.readNullable(reader);
        object.firstUnitKey = (UnsignedInt)UnsignedInt.serializer.readNullable(reader);
        object.firstUnitCount = reader.readInt();
        object.secondUnitKey = (UnsignedInt)UnsignedInt.serializer.readNullable(reader);
        object.secondUnitCount = reader.readInt();
        object.firstCommodityKey = (UnsignedInt)UnsignedInt.serializer.readNullable(reader);
        object.secondCommodityKey = (UnsignedInt)UnsignedInt.serializer.readNullable(reader);
        object.thirdCountryKey = (UnsignedInt)UnsignedInt.serializer.readNullable(reader);
        object.moneyKey = (UnsignedInt)UnsignedInt.serializer.readNullable(reader);
        // The three scores are read as stored, so a decoded message carries the values computed
        // when it was created.
        object.firstValue = reader.readInt();
        object.secondValue = reader.readInt();
        object.thirdValue = reader.readInt();
        return object;
    }
}
