/*
 * Saves a victory type as its position in VictoryCondition.getAll() and restores it by indexing
 * that array, so loading returns the shared instance instead of a new object. The order of
 * getAll() therefore fixes the saved form.
 */
package com.elrefen.app.goal;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * A type serializer.
 */
final class VictoryTypeSerializer extends ObjectSerializer {
  
  @Override
  protected void writeBody(Writer out, Object object) {
    writeType(out, (VictoryType)object);
  }

  @Override
  protected Object readBody(SerialDecoder in, int version) throws TaskException {
    return readType(in, version);
  }
  
  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeType(Writer out, VictoryType type) {
    // write
    out.writeCount(1);
    // index() throws a RuntimeException if this type is not in getAll().
    out.writeLength(type.index());
  }
  
  /**
   * A stored index outside the array throws ArrayIndexOutOfBoundsException.
   */
  protected VictoryType readType(SerialDecoder in, int version) throws TaskException {
    // read
    return VictoryCondition.getAll()[in.readInt()];
  }
  
}
