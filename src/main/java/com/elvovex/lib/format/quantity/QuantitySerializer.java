package com.elvovex.lib.format.quantity;

/**
 * A type-serializer for quantities.
 * <p><br>
 * We use exactly the same serializer for two distinctly different objects: Whole number and Amount.
 */
final class QuantitySerializer extends com.elvovex.lib.a.task.ObjectSerializer {

  @Override
  protected void writeBody(com.elvovex.lib.codec.stream.Writer out, Object source) {
    writeAmount(out, (Quantity)source);
  }
  
  @Override
  protected Object readBody(com.elvovex.lib.codec.stream.SerialDecoder in, int tag) throws com.elvovex.lib.a.task.TaskException {
    return readAmount(in, tag);
  }

  @Override
  protected int typeTag() {
    return 1;
  }
  
  /**
   * Layout: version count, then one type byte, then the subtype's own encoding. The type byte
   * values must stay in step with readAmount.
   */
  protected void writeAmount(com.elvovex.lib.codec.stream.Writer out, Quantity source) {
    // version number
    out.writeCount(1);

    // TODO optimize this every subclass defining one byte of type?
    if (source instanceof WholeNumber) {
      // WholeNumber is tested first. If a class were both a WholeNumber and an Amount, it would be
      // written as a WholeNumber.
      out.writeByte((byte) 2);
      WholeNumber.WHOLE_NUMBER_SERIALIZER.writeNullable(out, (WholeNumber)source);
      return;
    }
    
    if (source instanceof Amount) {
      out.writeByte((byte) 4);
      Amount.AMOUNT_SERIALIZER.writeNullable(out, (Amount)source);
      return;
    }

    // Any other Quantity cannot be written and fails here, after the version count has already
    // been written.
    throw new RuntimeException("Serialization not supported for " + source);
}

  /**
   * The version argument is not consulted; only the type byte selects the decoder.
   */
  protected Quantity readAmount(com.elvovex.lib.codec.stream.SerialDecoder in, int version) throws com.elvovex.lib.a.task.TaskException {
    // An unknown type byte throws below, because the switch has no default branch.
    byte type = in.readByte();
    switch (type) {
      case 2: {
        return (Quantity) WholeNumber.WHOLE_NUMBER_SERIALIZER.readNullable(in);
      }

      case 4: {
        return (Quantity) Amount.AMOUNT_SERIALIZER.readNullable(in);
      }
    }
    
    throw new RuntimeException("Serialization not supported for type: " + type);
  }

}
