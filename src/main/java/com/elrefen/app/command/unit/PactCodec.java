/*
 * Serializes a PactCommand as the pact id, the army id and the forced flag, in that order. The ids
 * may be null because they go through writeNullable and readNullable. The boolean is written raw,
 * so readPact must reach it only after both ids have been read.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class PactCodec extends ObjectSerializer {

   @Override
   protected void writeBody(Writer out, Object obj) {
      writePact(out, (PactCommand)obj);
   }

   @Override
   protected Object readBody(SerialDecoder in, int version) throws TaskException {
      return readPact(in, version);
   }

   @Override
   protected int typeTag() {
      return 1;
   }

   protected void writePact(Writer out, PactCommand obj) {
      out.writeCount(1);
      UnsignedInt.serializer.writeNullable(out, obj.pact);
      UnsignedInt.serializer.writeNullable(out, obj.army);
      out.writeBoolean(obj.forced);
   }

   protected PactCommand readPact(SerialDecoder in, int version) throws TaskException {
      PactCommand obj = new PactCommand();
      // The cast assumes the nullable read yields an UnsignedInt or null.
      obj.pact = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
      obj.army = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
      obj.forced = in.readBoolean();
      return obj;
   }
}
