/*
 * Encodes and decodes MessageTreaty bodies. The typed write emits the two controller ids, then the
 * two nation ids, then the message string, and read rebuilds a treaty by consuming them in that
 * same order. The turn is not part of the body, so decoded treaties start at turn 0.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class MessageTreatySerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object object) {
    write(writer, (MessageTreaty)object);
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return read(decoder, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void write(Writer writer, MessageTreaty treaty) {
    writer.writeCount(1);

    UnsignedInt.serializer.writeObject(writer, treaty.owner);
    UnsignedInt.serializer.writeObject(writer, treaty.partner);

    UnsignedInt.serializer.writeObject(writer, treaty.ownerNation);
    UnsignedInt.serializer.writeObject(writer, treaty.partnerNation);

    // The message goes last, after the four fixed-type ids, and read expects it at exactly this
    // position.
    writer.writeString(treaty.message);
  }

  protected MessageTreaty read(SerialDecoder decoder, int version) throws TaskException {
    MessageTreaty treaty = new MessageTreaty(0);

    // The stream carries no field names, so this order must match write exactly: owner, partner,
    // ownerNation, partnerNation, message.
    treaty.owner = (UnsignedInt)UnsignedInt.serializer.readObject(decoder);
    treaty.partner = (UnsignedInt)UnsignedInt.serializer.readObject(decoder);

    treaty.ownerNation = (UnsignedInt)UnsignedInt.serializer.readObject(decoder);
    treaty.partnerNation = (UnsignedInt)UnsignedInt.serializer.readObject(decoder);

    treaty.message = decoder.readString();

    return treaty;
  }
}
