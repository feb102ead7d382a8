/*
 * Writes and reads Amount values as a version count, one type byte, then that subtype's payload.
 * writeValue picks the byte by instanceof, and readValue switches on the same byte to rebuild the
 * matching subtype, so the two lists must change together. FixedAmount payloads go through
 * FixedAmount.SERIALIZER7, which adds its own version count and type byte. For example, Angle.PI
 * becomes count 1 and byte 0x11, followed by that nested record carrying byte 0x06 and raw
 * 3141593.
 */
package com.elvovex.lib.format.quantity;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class AmountSerializer extends ObjectSerializer {

  protected void writeBody(Writer writer, Object object) {
    writeValue(writer, (Amount) object);
  }

  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return readValue(decoder, version);
  }
  
  @Override
  protected int typeTag() {
    return 1;
  }

  /**
   * ConstantAmount and VariableAmount are tested before FixedAmount; any other Amount subtype
   * throws RuntimeException instead of being written.
   */
  protected void writeValue(Writer writer, Amount object) {
    // write version
    writer.writeCount(1);
    
    // write specific
    if (object instanceof ConstantAmount) {
      writer.writeByte((byte) 0x00); // 00

      // write value
      writer.writeLong(object.getRaw());

    } else if (object instanceof VariableAmount) {
      writer.writeByte((byte) 0x10); // 16
      
      // write value
      writer.writeLong(object.getRaw());
      
    } else if (object instanceof FixedAmount) {
      writer.writeByte((byte) 0x11); // 17
      
      // write value
      FixedAmount.SERIALIZER7.writeNullable(writer, (FixedAmount) object);
      
    } else {
      throw new RuntimeException("Serialization not supported for " + object);
    }
  }

  /**
   * Reading starts at the type byte, the version argument is not consulted, and an unknown byte
   * throws RuntimeException.
   */
  protected Amount readValue(SerialDecoder decoder, int version) throws TaskException {
    // read specific
    byte type = decoder.readByte();

    Amount amount;
    switch (type) {
      case (byte) 0x00: { // 00
        // read amount
        amount = new ConstantAmount(decoder.readLong());
        break;
      }
      case (byte) 0x10: { // 16
        // read amount
        amount = new VariableAmount(decoder.readLong());
        break;
      }
      case (byte) 0x11: { // 17
        // read amount
        amount = (Amount) FixedAmount.SERIALIZER7.readNullable(decoder);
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
