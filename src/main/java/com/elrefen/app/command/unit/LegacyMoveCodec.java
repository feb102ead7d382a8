/*
 * Serializes a LegacyMoveCommand as three nullable ids (unit, target, location), two ints (column,
 * row) and a boolean. readLegacyMove rebuilds the command field by field through the
 * package-private constructor in that same sequence. Any change to the write order must be
 * mirrored on the read side.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class LegacyMoveCodec extends ObjectSerializer {

   @Override
   protected void writeBody(Writer out, Object obj) {
      writeLegacyMove(out, (LegacyMoveCommand)obj);
   }

   @Override
   protected Object readBody(SerialDecoder in, int version) throws TaskException {
      return readLegacyMove(in, version);
   }

   @Override
   protected int typeTag() {
      return 1;
   }

   protected void writeLegacyMove(Writer out, LegacyMoveCommand obj) {
      out.writeCount(1);
      // The three ids share one serializer and are told apart only by their position in the
      // stream.
      UnsignedInt.serializer.writeNullable(out, obj.unit);
      UnsignedInt.serializer.writeNullable(out, obj.target);
      UnsignedInt.serializer.writeNullable(out, obj.location);
      // column precedes row. Reading them in the other order would swap the two grid coordinates.
      out.writeLength(obj.column);
      out.writeLength(obj.row);
      out.writeBoolean(obj.forced);
   }

   protected LegacyMoveCommand readLegacyMove(SerialDecoder in, int version) throws TaskException {
      // version is not consulted, so one layout covers every stream version.
      LegacyMoveCommand obj = new LegacyMoveCommand();
      obj.unit = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
      obj.target = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
      obj.location = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
      obj.column = in.readInt();
      obj.row = in.readInt();
      obj.forced = in.readBoolean();
      return obj;
   }
}
