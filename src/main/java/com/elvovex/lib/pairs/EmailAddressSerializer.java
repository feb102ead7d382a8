/*
 * Encodes an EmailAddress as a version count and its address string, and decodes it back.
 * writeBody and readBody cast and hand off to the typed write and read.
 */
package com.elvovex.lib.pairs;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Object serialization helper for the type.
 */ 
final class EmailAddressSerializer extends ObjectSerializer {

  protected final void writeBody(Writer writer, Object valueObj) {
    EmailAddress value = (EmailAddress)valueObj;
    write(writer, value);
  }
  
  protected final Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return read(decoder, version);
  }

  // serializable tag
  protected final int typeTag() {
    return 1;
  }
  
  protected final void write(Writer writer, EmailAddress value) {
    // 1) write object version
    writer.writeCount(1);
    // 2) write attributes
    writer.writeString(value.address);
  }
  
  protected final EmailAddress read(SerialDecoder decoder, int version) throws TaskException {
    // Sets the field directly rather than through setAddress, so a decoded address is neither
    // checked for an @ nor trimmed.
    EmailAddress value = new EmailAddress();
    // 1) read objects
    value.address = decoder.readString();
    // 2) return
    return value;
  }
  
}
