/*
 * Encodes and decodes WarRelationTreaty bodies in one order on both sides: owner id, partner id,
 * war cost, war bonus. A decoded treaty has turn 0, because the body holds no turn, and keeps the
 * cost and bonus exactly as stored.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class WarRelationTreatySerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object object) {
    write(writer, (WarRelationTreaty)object);
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return read(decoder, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void write(Writer writer, WarRelationTreaty treaty) {
    writer.writeCount(1);

    UnsignedInt.serializer.writeObject(writer, treaty.owner);
    UnsignedInt.serializer.writeObject(writer, treaty.partner);
    writer.writeLength(treaty.warCost);
    writer.writeLength(treaty.warBonus);
  }

  protected WarRelationTreaty read(SerialDecoder decoder, int version) throws TaskException {
    WarRelationTreaty treaty = new WarRelationTreaty(0);

    // The ids are cast from Object. The cost and bonus that follow are untagged ints, so their
    // order alone keeps them from being swapped.
    treaty.owner = (UnsignedInt)UnsignedInt.serializer.readObject(decoder);
    treaty.partner = (UnsignedInt)UnsignedInt.serializer.readObject(decoder);
    treaty.warCost = decoder.readInt();
    treaty.warBonus = decoder.readInt();

    return treaty;
  }
}
