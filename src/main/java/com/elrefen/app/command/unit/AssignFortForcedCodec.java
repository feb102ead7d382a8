/*
 * Uses the plain assign-fort layout plus a trailing boolean: fort id, army id, then the forced
 * flag. Each id goes through UnsignedInt.serializer and may be null. The boolean has no marker, so
 * readAssignFortForced must take it only after both ids have been read.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class AssignFortForcedCodec extends ObjectSerializer {

   @Override
   protected void writeBody(Writer out, Object obj) {
      writeAssignFortForced(out, (AssignFortForcedCommand)obj);
   }

   @Override
   protected Object readBody(SerialDecoder in, int version) throws TaskException {
      return readAssignFortForced(in, version);
   }

   @Override
   protected int typeTag() {
      return 1;
   }

   protected void writeAssignFortForced(Writer out, AssignFortForcedCommand obj) {
      out.writeCount(1);
      UnsignedInt.serializer.writeNullable(out, obj.fort);
      UnsignedInt.serializer.writeNullable(out, obj.army);
      // The flag comes after both ids; the reader takes it with readBoolean at the same position.
      out.writeBoolean(obj.forced);
   }

   protected AssignFortForcedCommand readAssignFortForced(SerialDecoder in, int version) throws TaskException {
      AssignFortForcedCommand obj = new AssignFortForcedCommand();
      obj.fort = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
      obj.army = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
      // Decoding yields the same forced value the writer held, so isForced on the rebuilt command
      // matches the original.
      obj.forced = in.readBoolean();
      return obj;
   }
}
