/*
 * Writes a FixedAmount as a version count, a subtype byte and a payload, and reads it back by
 * switching on that byte. Only Angle is handled, under 0x06 with its raw long. This layout differs
 * from AngleSerializer's, which has no type byte, so bytes written by one cannot be read by the
 * other.
 */
package com.elvovex.lib.format.quantity;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class FixedAmountSerializer extends ObjectSerializer {

  protected void writeBody(Writer writer, Object object) {
    writeValue(writer, (FixedAmount) object);
  }

  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return readValue(decoder, version);
  }
  
  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeValue(Writer writer, FixedAmount object) {
    // write version
    writer.writeCount(1);
    
    // write specific
    if (object instanceof Angle) {
      writer.writeByte((byte) 0x06); // 06
      
      // write value
      writer.writeLong(object.getRaw());
      
    } else {
      throw new RuntimeException("Serialization not supported for " + object);
    }
  }

  /**
   * A new FixedAmount subtype needs a branch here and one in writeValue with the same byte;
   * otherwise reading it throws RuntimeException.
   */
  protected FixedAmount readValue(SerialDecoder decoder, int version) throws TaskException {
    // read specific
    byte type = decoder.readByte();

    FixedAmount amount;
    switch (type) {
      case (byte) 0x06: { // 06
        // read amount
        amount = new Angle(decoder.readLong());
        break;
      }
      default: {
        // not supported!
        throw new RuntimeException("Serialization not supported for type: " + type);
      }
    }
      
    return amount;
  }

}
