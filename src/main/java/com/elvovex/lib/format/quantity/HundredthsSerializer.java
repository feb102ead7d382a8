/*
 * Serializes one Hundredths: writing emits a count of 1 followed by the raw hundredths value, and
 * reading builds a new Hundredths from a single int taken from the decoder. The tag argument
 * reaches readValue as its version but is not consulted.
 */
package com.elvovex.lib.format.quantity;

final class HundredthsSerializer extends com.elvovex.lib.a.task.ObjectSerializer {

  @Override
  protected void writeBody(com.elvovex.lib.codec.stream.Writer out, Object source) {
    writeValue(out, (Hundredths)source);
  }
  
  @Override
  protected Object readBody(com.elvovex.lib.codec.stream.SerialDecoder in, int tag) throws com.elvovex.lib.a.task.TaskException {
    return readValue(in, tag);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeValue(com.elvovex.lib.codec.stream.Writer out, Hundredths source) {
    out.writeCount(1);
    out.writeLength(source.getRawValue());
  }
  
  protected Hundredths readValue(com.elvovex.lib.codec.stream.SerialDecoder in, int version) throws com.elvovex.lib.a.task.TaskException {
    return new Hundredths(in.readInt());
  }
  
}
