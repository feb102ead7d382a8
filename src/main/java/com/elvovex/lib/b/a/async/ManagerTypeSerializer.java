/*
 * Writes a ManagerType as a count of 1 followed by its name, and reads one back by looking the
 * name up in ManagerType.values, so an unknown name reads back as null.
 */
package com.elvovex.lib.b.a.async;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ManagerTypeSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object object) {
    writeType(writer, (ManagerType)object);
  }

  @Override
  protected Object readBody(SerialDecoder reader, int version) throws TaskException {
    return readType(reader, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }
  
  protected void writeType(Writer writer, ManagerType type) {
    writer.writeCount(1);
    writer.writeString(type.getName());
  }

  protected ManagerType readType(SerialDecoder reader, int version) throws TaskException {
    // No new ManagerType is made here; the result is the shared instance from values.
    return ManagerType.fromName(reader.readString());
  }

}
