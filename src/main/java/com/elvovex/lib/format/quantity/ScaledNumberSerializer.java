/*
 * Writes a ScaledNumber as a count of 1, a type byte (2 for Hundredths, 3 for Thousandths) and the
 * raw value; reading takes the type byte and rebuilds the matching class from one int. Writing any
 * other subclass throws RuntimeException, as does reading an unknown type byte.
 * WholeNumberSerializer uses this for its type 17.
 */
package com.elvovex.lib.format.quantity;

/**
 * A type-serializer for scaled numbers (hundredths and thousandths).
 */
final class ScaledNumberSerializer extends com.elvovex.lib.a.task.ObjectSerializer {

  @Override
  protected void writeBody(com.elvovex.lib.codec.stream.Writer out, Object source) {
    writeValue(out, (ScaledNumber)source);
  }
  
  @Override
  protected Object readBody(com.elvovex.lib.codec.stream.SerialDecoder in, int tag) throws com.elvovex.lib.a.task.TaskException {
    return readValue(in, tag);
  }

  @Override
  protected int typeTag() {
    return 1;
  }
  
  protected void writeValue(com.elvovex.lib.codec.stream.Writer out, ScaledNumber source) {
      // version number
      out.writeCount(1);
      
      // TODO optimize this every subclass defining one byte of type?
      if (source instanceof Hundredths) {
        out.writeByte((byte) 2);
        out.writeLength(source.getRawValue());
      } else if (source instanceof Thousandths) {
        out.writeByte((byte) 3);
        out.writeLength(source.getRawValue());
      } else {
        throw new RuntimeException("Serialization not supported for " + source);
      }
    }

    protected ScaledNumber readValue(com.elvovex.lib.codec.stream.SerialDecoder in, int version) throws com.elvovex.lib.a.task.TaskException {
      // The version argument is not consulted; only the type byte picks the class, so the byte
      // values here must match those written above.
      byte type = in.readByte();
      switch (type) {
        case 2: {
          return new Hundredths(in.readInt());
        }
        case 3: {
          return new Thousandths(in.readInt());
        }
      }
     
      throw new RuntimeException("Serialization not supported for type: " + type);
    }


}
