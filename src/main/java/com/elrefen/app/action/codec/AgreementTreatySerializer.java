/*
 * Encodes and decodes AgreementTreaty bodies. writeBody and readBody are the framework entry
 * points and only cast or delegate to the typed write and read pair. That pair must handle the
 * fields in one fixed order: owner, partner, agreement, duration, limit, active.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class AgreementTreatySerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object object) {
    write(writer, (AgreementTreaty)object);
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return read(decoder, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void write(Writer writer, AgreementTreaty treaty) {
    writer.writeCount(1);

    UnsignedInt.serializer.writeObject(writer, treaty.owner);
    UnsignedInt.serializer.writeObject(writer, treaty.partner);
    UnsignedInt.serializer.writeObject(writer, treaty.agreement);
    writer.writeLength(treaty.duration);
    writer.writeLength(treaty.limit);
    writer.writeBoolean(treaty.active);
  }

  protected AgreementTreaty read(SerialDecoder decoder, int version) throws TaskException {
    // The body holds no turn, so every decoded treaty has turn 0.
    AgreementTreaty treaty = new AgreementTreaty(0);

    // readObject returns Object, so each id is cast. A value of another type in the stream would
    // raise ClassCastException here.
    treaty.owner = (UnsignedInt)UnsignedInt.serializer.readObject(decoder);
    treaty.partner = (UnsignedInt)UnsignedInt.serializer.readObject(decoder);
    treaty.agreement = (UnsignedInt)UnsignedInt.serializer.readObject(decoder);
    treaty.duration = decoder.readInt();
    treaty.limit = decoder.readInt();
    treaty.active = decoder.readBoolean();

    return treaty;
  }
}
