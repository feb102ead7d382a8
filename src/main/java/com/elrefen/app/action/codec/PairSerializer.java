/*
 * Codec for LegacyDispatchNullCommand. It writes two ids, firstRef then secondRef, and read
 * restores them in that order onto a new instance created with turn 0. writeBody and readBody only
 * cast or delegate to the typed pair.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class PairSerializer extends ObjectSerializer {
  @Override
  protected void writeBody(Writer writer, Object object) {
    write(writer, (LegacyDispatchNullCommand)object);
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return read(decoder, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void write(Writer writer, LegacyDispatchNullCommand pair) {
    writer.writeCount(1);

    UnsignedInt.serializer.writeObject(writer, pair.firstRef);
    UnsignedInt.serializer.writeObject(writer, pair.secondRef);
  }

  protected LegacyDispatchNullCommand read(SerialDecoder decoder, int version) throws TaskException {
    // The body stores no turn, so the instance is built with 0, as the other codecs in this
    // package do.
    LegacyDispatchNullCommand pair = new LegacyDispatchNullCommand(0);

    pair.firstRef = (UnsignedInt)UnsignedInt.serializer.readObject(decoder);
    // The second id is read only after the first, matching write; swapping one side alone would
    // exchange the two references on decode.
    pair.secondRef = (UnsignedInt)UnsignedInt.serializer.readObject(decoder);

    return pair;
  }
}
