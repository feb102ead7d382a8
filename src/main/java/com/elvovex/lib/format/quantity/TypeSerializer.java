/*
 * Writes a Thousandths value as a version count followed by its raw value through writeLength, and
 * reads it back with readInt into a new Thousandths.
 */
package com.elvovex.lib.format.quantity;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class TypeSerializer extends ObjectSerializer {

  protected void writeBody(Writer writer, Object object) {
    writeValue(writer, (Thousandths) object);
  }

  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return readValue(decoder, version);
  }
  
  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeValue(Writer writer, Thousandths object) {
    // write version
    writer.writeCount(1);
    
    // write value
    writer.writeLength(object.getRawValue());
  }

  /**
   * Ignores the version argument; the payload is a single int, read from the position where
   * writeValue wrote it.
   */
  protected Thousandths readValue(SerialDecoder decoder, int version) throws TaskException {
    // read value
    int thousandths = decoder.readInt();
    
    return new Thousandths(thousandths);
  }

}
