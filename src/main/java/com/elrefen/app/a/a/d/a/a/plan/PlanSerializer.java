/*
 * Serializes any Plan as a version, a short tag naming the subclass, and the subclass's own data
 * through its serializer. It then writes the shared fields: the step count with each task, the
 * step index, and the piece ids. read consumes the same fields in the same order, so both methods
 * must change together.
 */
package com.elrefen.app.a.a.d.a.a.plan;

import com.elrefen.app.task.Task;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.ArrayList;

final class PlanSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object obj) {
    write(writer, (Plan) obj);
  }

  @Override
  protected Object readBody(SerialDecoder reader, int version) throws TaskException {
    return read(reader, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void write(Writer writer, Plan obj) {
    int version = 1;

    writer.writeCount((int) version);

    // class type followed by the subclass data
    if (obj instanceof PlanRogue) {
      // Tags 100, 200, 201, 202 and 300 must match the cases in read; the first instanceof that
      // matches decides the tag.
      writer.writeShort((short) 100);
      PlanRogue.CODEC.writeNullable(writer, (PlanRogue) obj);
    } else if (obj instanceof PlanCapture) {
      writer.writeShort((short) 200);
      PlanCapture.SERIALIZER.writeNullable(writer, (PlanCapture) obj);
    } else if (obj instanceof CombatPlan) {
      writer.writeShort((short) 201);
      CombatPlan.serializer.writeNullable(writer, (CombatPlan) obj);
    } else if (obj instanceof ExpandPlan) {
      writer.writeShort((short) 202);
      ExpandPlan.serializer.writeNullable(writer, (ExpandPlan) obj);
    } else if (obj instanceof HarvestPlan) {
      writer.writeShort((short) 300);
      HarvestPlan.serializer.writeNullable(writer, (HarvestPlan) obj);
    } else {
      throw new RuntimeException("Class not serializable: " + obj);
    }

    // steps (-1 if none)
    if (obj.steps != null) {
      // A null step list is stored as length -1 so read restores null, and execute then rebuilds
      // steps through collectPieces.
      writer.writeLength(obj.steps.size());
      for (int i = 0; i < obj.steps.size(); i++) {
        Task.CODEC.writeNullable(writer, obj.steps.get(i));
      }
    } else {
      writer.writeLength(-1);
    }
    writer.writeLength(obj.stepIndex);

    // pieces
    writer.writeLength(obj.pieces.size());
    for (int i = 0; i < obj.pieces.size(); i++) {
      UnsignedInt.serializer.writeNullable(writer, obj.pieces.get(i));
    }
  }

  protected Plan read(SerialDecoder reader, int version) throws TaskException {
    Plan obj = null;

    // class types
    short type = reader.readShort();
    switch (type) {
      case 100:
        // Each subclass serializer creates the object; the shared fields are read into it
        // afterwards.
        obj = (Plan) PlanRogue.CODEC.readNullable(reader);
        break;
      case 200:
        obj = (Plan) PlanCapture.SERIALIZER.readNullable(reader);
        break;
      case 201:
        obj = (Plan) CombatPlan.serializer.readNullable(reader);
        break;
      case 202:
        obj = (Plan) ExpandPlan.serializer.readNullable(reader);
        break;
      case 300:
        obj = (Plan) HarvestPlan.serializer.readNullable(reader);
        break;
      default:
        throw new RuntimeException("Class not implemented: " + type);
    }

    int length = reader.readInt();
    // A negative length means no plan was built, so steps stays null.
    if (length >= 0) {
      obj.steps = new ArrayList(length);
      for (int i = 0; i < length; i++) {
        obj.steps.add(Task.CODEC.readNullable(reader));
      }
    } else {
      obj.steps = null;
    }
    obj.stepIndex = reader.readInt();

    length = reader.readInt();
    // Ids are appended, in saved order, to the pieces list the new object starts with.
    for (int i = 0; i < length; i++) {
      obj.pieces.add(UnsignedInt.serializer.readNullable(reader));
    }

    return obj;
  }

}
