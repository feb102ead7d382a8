/*
 * Serializes an AssignFortCommand as two nullable UnsignedInt ids: fort first, then army. The base
 * ObjectSerializer calls writeBody and readBody, which cast or construct the command and hand off
 * to the typed helpers. readAssignFort must read the fields in the same order that writeAssignFort
 * writes them.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class AssignFortCodec extends ObjectSerializer {

   @Override
   protected void writeBody(Writer out, Object obj) {
      writeAssignFort(out, (AssignFortCommand)obj);
   }

   @Override
   protected Object readBody(SerialDecoder in, int version) throws TaskException {
      return readAssignFort(in, version);
   }

   @Override
   protected int typeTag() {
      return 1;
   }

   /**
    * Fort is written before army. If only one side were reordered, the decoder would put the fort
    * id into army and the army id into fort.
    */
   protected void writeAssignFort(Writer out, AssignFortCommand obj) {
      out.writeCount(1);
      UnsignedInt.serializer.writeNullable(out, obj.fort);
      UnsignedInt.serializer.writeNullable(out, obj.army);
   }

   protected AssignFortCommand readAssignFort(SerialDecoder in, int version) throws TaskException {
      AssignFortCommand obj = new AssignFortCommand();
      // The version argument is not read, so every version decodes this same two-id layout.
      obj.fort = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
      obj.army = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
      return obj;
   }
}
