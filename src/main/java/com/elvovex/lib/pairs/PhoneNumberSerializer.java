/*
 * Encodes a PhoneNumber as a version count, the number string, then the preferred and reachable
 * flags, and decodes the same sequence.
 */
package com.elvovex.lib.pairs;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Object serialization helper for the type.
 */ 
final class PhoneNumberSerializer extends ObjectSerializer {

  protected final void writeBody(Writer writer, Object valueObj) {
    PhoneNumber value = (PhoneNumber)valueObj;
    write(writer, value);
  }
  
  protected final Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return read(decoder, version);
  }

  // serializable tag
  protected final int typeTag() {
    return 1;
  }
  
  protected final void write(Writer writer, PhoneNumber value) {
    // 1) write object version
    writer.writeCount(1);
    // 2) write attributes
    writer.writeString(value.number);
    // The two flags follow the string, and read takes them back in this same order.
    writer.writeBoolean(value.preferred);
    writer.writeBoolean(value.reachable);
  }
  
  protected final PhoneNumber read(SerialDecoder decoder, int version) throws TaskException {
    // Fills the fields directly, so a decoded number skips the filtering and country-prefix checks
    // in setNumber.
    PhoneNumber value = new PhoneNumber();
    // 1) read objects
    value.number = decoder.readString();
    value.preferred = decoder.readBoolean();
    value.reachable = decoder.readBoolean();
    // 2) return
    return value;
  }
  
}
