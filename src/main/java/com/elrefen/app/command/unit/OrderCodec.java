/*
 * Serializes a DiplomaticOrder as a nullable province id followed by a nullable Policy, each
 * through its own type's serializer. Because writeBody casts, only DiplomaticOrder instances may
 * be passed in. readOrder builds one with the no-argument constructor and fills provinceId and
 * diplomacy in the order writeOrder wrote them.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.a.b.b.a.recognition.Policy;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class OrderCodec extends ObjectSerializer {

   @Override
   protected void writeBody(Writer out, Object obj) {
      writeOrder(out, (DiplomaticOrder)obj);
   }

   @Override
   protected Object readBody(SerialDecoder in, int version) throws TaskException {
      return readOrder(in, version);
   }

   @Override
   protected int typeTag() {
      return 1;
   }

   protected void writeOrder(Writer out, DiplomaticOrder obj) {
      out.writeCount(1);
      UnsignedInt.serializer.writeNullable(out, obj.provinceId);
      // Policy goes through Policy.SERIALIZER rather than the id serializer, so both ends must use
      // the same serializer for this field.
      Policy.SERIALIZER.writeNullable(out, obj.diplomacy);
   }

   protected DiplomaticOrder readOrder(SerialDecoder in, int version) throws TaskException {
      DiplomaticOrder obj = new DiplomaticOrder();
      obj.provinceId = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
      obj.diplomacy = (Policy) Policy.SERIALIZER.readNullable(in);
      return obj;
   }
}
