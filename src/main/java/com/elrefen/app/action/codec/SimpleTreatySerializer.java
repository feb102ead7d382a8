/*
 * Encodes and decodes SimpleTreaty bodies as two ids, owner then partner. The typed read mirrors
 * write's order and creates the treaty with turn 0, because the body holds no turn.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class SimpleTreatySerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object object) {
    write(writer, (SimpleTreaty)object);
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return read(decoder, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void write(Writer writer, SimpleTreaty treaty) {
    writer.writeCount(1);

    // Owner must precede partner. Both values have the same type, so swapping one side alone would
    // silently exchange the two nations on decode.
    UnsignedInt.serializer.writeObject(writer, treaty.owner);
    UnsignedInt.serializer.writeObject(writer, treaty.partner);
  }

  protected SimpleTreaty read(SerialDecoder decoder, int version) throws TaskException {
    SimpleTreaty treaty = new SimpleTreaty(0);

    treaty.owner = (UnsignedInt)UnsignedInt.serializer.readObject(decoder);
    treaty.partner = (UnsignedInt)UnsignedInt.serializer.readObject(decoder);

    return treaty;
  }
}
