/*
 * Serializes a RetreatCommand as one nullable province id followed by a boolean flag. writeRetreat
 * and readRetreat must keep the id before the flag, because the decoder has no field markers and
 * reads purely by position.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class RetreatCodec extends ObjectSerializer {

   @Override
   protected void writeBody(Writer out, Object obj) {
      writeRetreat(out, (RetreatCommand)obj);
   }

   @Override
   protected Object readBody(SerialDecoder in, int version) throws TaskException {
      return readRetreat(in, version);
   }

   @Override
   protected int typeTag() {
      return 1;
   }

   protected void writeRetreat(Writer out, RetreatCommand obj) {
      out.writeCount(1);
      UnsignedInt.serializer.writeNullable(out, obj.unit);
      out.writeBoolean(obj.forced);
   }

   protected RetreatCommand readRetreat(SerialDecoder in, int version) throws TaskException {
      RetreatCommand obj = new RetreatCommand();
      obj.unit = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
      // The flag is read after the id, mirroring writeRetreat.
      obj.forced = in.readBoolean();
      return obj;
   }
}
