/*
 * Serializes a TransferCommand as the unit id, the target id and the immediate flag, in that fixed
 * order. writeBody casts its argument to TransferCommand, and readTransfer fills a fresh instance
 * through the package-private constructor. The two helpers must stay in step, or the decoded ids
 * and flag land in the wrong fields.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class TransferCodec extends ObjectSerializer {

   @Override
   protected void writeBody(Writer out, Object obj) {
      writeTransfer(out, (TransferCommand)obj);
   }

   @Override
   protected Object readBody(SerialDecoder in, int version) throws TaskException {
      return readTransfer(in, version);
   }

   @Override
   protected int typeTag() {
      return 1;
   }

   protected void writeTransfer(Writer out, TransferCommand obj) {
      out.writeCount(1);
      UnsignedInt.serializer.writeNullable(out, obj.unit);
      UnsignedInt.serializer.writeNullable(out, obj.target);
      out.writeBoolean(obj.immediate);
   }

   protected TransferCommand readTransfer(SerialDecoder in, int version) throws TaskException {
      TransferCommand obj = new TransferCommand();
      obj.unit = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
      obj.target = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
      // immediate is read last, after both ids, matching writeTransfer.
      obj.immediate = in.readBoolean();
      return obj;
   }
}
