/*
 * Writes an Angle as a version count followed by its raw long, with no type byte, and reads it
 * back by wrapping that long in a new Angle, so Angle.PI round-trips as raw 3141593.
 */
package com.elvovex.lib.format.quantity;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class AngleSerializer extends ObjectSerializer {

  protected void writeBody(Writer writer, Object object) {
    writeValue(writer, (Angle) object);
  }

  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return readValue(decoder, version);
  }
  
  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeValue(Writer writer, Angle object) {
    // write version
    writer.writeCount(1);
    
    // write value
    writer.writeLong(object.getRaw());
  }

  /**
   * The version argument is ignored; every read expects exactly one long.
   */
  protected Angle readValue(SerialDecoder decoder, int version) throws TaskException {
    // read value
    long raw = decoder.readLong();
    
    return new Angle(raw);
  }

}
