/*
 * Writes and reads the topic, message type and exchange of a DiplomacyMessage in a fixed order,
 * taking the codec context as the GameState; the read order must match the write order.
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class DiplomacyMessageSerializer extends KeyValueCodec {

  


  // custom methods

  protected void writeMessage(Writer writer, GameState nexus, DiplomacyMessage message) {
    // The fields follow in this order: nullable topic, type ordinal as one byte, then the
    // exchange.
    writer.writeCount(1);

    DiplomaticAction.serializer.writeNullable(writer, message.topic);
    writer.writeByte((byte) message.type.ordinal());

    Exchange.SERIALIZER.writeEntry(writer, nexus, message.exchange);
  }


  protected DiplomacyMessage readMessage(SerialDecoder reader, GameState nexus, int version) throws TaskException {
    DiplomacyMessage message = new DiplomacyMessage();

    message.topic = (DiplomaticAction) DiplomaticAction.serializer.readNullable(reader);
    int typeOrdinal = reader.readByte();
    MessageType[] types = MessageType.getValues();
    // A byte outside MessageType's range yields a null type instead of an exception.
    message.type = (typeOrdinal >= 0 && typeOrdinal < types.length) ? types[typeOrdinal] : null;

    message.exchange = (Exchange) Exchange.SERIALIZER.readEntry(reader, nexus);

    return message;
  }




  // mandatory methods
  @Override
  protected int typeTag() {
    return 1;
  }


  @Override
  protected void writeEntryBody(Writer writer, Object context, Object object) {
    writeMessage(writer, (GameState) context, (DiplomacyMessage) object);
  }

  @Override
  protected Object readEntryBody(SerialDecoder reader, Object context, int version) throws TaskException {
    return readMessage(reader, (GameState) context, version);
  }
}
