/*
 * Writes a WholeNumber as a count of 1 and a type byte, then the raw value for type 0 (Constant)
 * or type 16 (Variable). For type 17 it instead writes a nested ScaledNumber record through
 * SCALED_NUMBER_SERIALIZER.writeNullable. Reading switches on the same byte, so the write and read
 * cases must stay in step, and any other subclass or byte throws RuntimeException.
 */
package com.elvovex.lib.format.quantity;

/**
 * A type-serializer for whole numbers.
 */
final class WholeNumberSerializer extends com.elvovex.lib.a.task.ObjectSerializer {

  @Override
  protected void writeBody(com.elvovex.lib.codec.stream.Writer out, Object source) {
    writeValue(out, (WholeNumber)source);
  }
  
  @Override
  protected Object readBody(com.elvovex.lib.codec.stream.SerialDecoder in, int tag) throws com.elvovex.lib.a.task.TaskException {
    return readValue(in, tag);
  }

  @Override
  protected int typeTag() {
    return 1;
  }
  
  protected void writeValue(com.elvovex.lib.codec.stream.Writer out, WholeNumber source) {
    // version number
    out.writeCount(1);

    // TODO optimize this every subclass defining one byte of type?
    if (source instanceof Constant) {
      out.writeByte((byte) 0);
      out.writeLength(source.getRawValue());
      return;
    }
    if (source instanceof Variable) {
      out.writeByte((byte) 16);
      out.writeLength(source.getRawValue());
      return;
    }
    if (source instanceof ScaledNumber) {
      out.writeByte((byte) 17);
      ScaledNumber.SCALED_NUMBER_SERIALIZER.writeNullable(out, (ScaledNumber)source);
      return;
    }

    throw new RuntimeException("Serialization not supported for " + source);
  }

  protected WholeNumber readValue(com.elvovex.lib.codec.stream.SerialDecoder in, int version) throws com.elvovex.lib.a.task.TaskException {
    byte type = in.readByte();
    switch (type) {
      case 0: {
        return new Constant(in.readInt());
      }
      case 16: {
        return new Variable(in.readInt());
      }
      case 17: {
        // The nested record carries its own type byte, 2 or 3, which ScaledNumberSerializer uses
        // to choose Hundredths or Thousandths.
        return (WholeNumber)ScaledNumber.SCALED_NUMBER_SERIALIZER.readNullable(in);
      }
    }
    
    throw new RuntimeException("Serialization not supported for type: " + type);
  }

}
