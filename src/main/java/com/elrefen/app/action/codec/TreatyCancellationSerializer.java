/*
 * Encodes and decodes TreatyCancellation bodies as owner id, partner id, first penalty and second
 * penalty, and read restores them in that order on a turn-0 instance. Because the penalties are
 * stored, a decoded cancellation keeps the values computed at creation and never consults the rule
 * set again.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class TreatyCancellationSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object object) {
    write(writer, (TreatyCancellation)object);
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return read(decoder, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void write(Writer writer, TreatyCancellation cancellation) {
    writer.writeCount(1);

    UnsignedInt.serializer.writeObject(writer, cancellation.owner);
    UnsignedInt.serializer.writeObject(writer, cancellation.partner);
    writer.writeLength(cancellation.firstPenalty);
    writer.writeLength(cancellation.secondPenalty);
  }

  protected TreatyCancellation read(SerialDecoder decoder, int version) throws TaskException {
    TreatyCancellation cancellation = new TreatyCancellation(0);

    cancellation.owner = (UnsignedInt)UnsignedInt.serializer.readObject(decoder);
    cancellation.partner = (UnsignedInt)UnsignedInt.serializer.readObject(decoder);
    // The two penalties are untagged ints, so reading the first before the second is the only
    // thing that tells them apart.
    cancellation.firstPenalty = decoder.readInt();
    cancellation.secondPenalty = decoder.readInt();

    return cancellation;
  }
}
