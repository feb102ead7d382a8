/*
 * Writes a version number and then the nullable capture target id of a PlanCapture; steps, step
 * index and pieces are stored separately by PlanSerializer.
 */
package com.elrefen.app.a.a.d.a.a.plan;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class PlanCaptureSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object obj) {
    write(writer, (PlanCapture) obj);
  }

  @Override
  protected Object readBody(SerialDecoder reader, int version) throws TaskException {
    return read(reader, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void write(Writer writer, PlanCapture obj) {
    int version = 1;

    writer.writeCount((int) version);

    // ids
    UnsignedInt.serializer.writeNullable(writer, obj.target);
  }

  /**
   * Builds through the package constructor, so steps and pieces keep their defaults until
   * PlanSerializer fills them; the version argument is not used.
   */
  protected PlanCapture read(SerialDecoder reader, int version) throws TaskException {
    PlanCapture obj = new PlanCapture();

    // ids
    obj.target = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);

    return obj;
  }

}
