/*
 * Serializes a LegacyTargetCommand as two nullable UnsignedInt ids: unit, then target. writeBody
 * and readBody are the entry points that ObjectSerializer uses; they cast or construct the command
 * and hand off to the typed helpers, which must agree on field order.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class LegacyTargetCodec extends ObjectSerializer {

   @Override
   protected void writeBody(Writer out, Object obj) {
      writeLegacyTarget(out, (LegacyTargetCommand)obj);
   }

   @Override
   protected Object readBody(SerialDecoder in, int version) throws TaskException {
      return readLegacyTarget(in, version);
   }

   @Override
   protected int typeTag() {
      return 1;
   }

   protected void writeLegacyTarget(Writer out, LegacyTargetCommand obj) {
      out.writeCount(1);
      UnsignedInt.serializer.writeNullable(out, obj.unit);
      UnsignedInt.serializer.writeNullable(out, obj.target);
   }

   protected LegacyTargetCommand readLegacyTarget(SerialDecoder in, int version) throws TaskException {
      LegacyTargetCommand obj = new LegacyTargetCommand();
      // unit is read first, matching writeLegacyTarget. Swapping these two lines would swap the
      // ids.
      obj.unit = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
      obj.target = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
      return obj;
   }
}
