/*
 * Writes a Fraction as a version count, then its numerator and denominator as longs, and reads
 * them back in that order.
 */
package com.elvovex.lib.format.quantity;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class FractionSerializer extends ObjectSerializer {

  protected void writeBody(Writer writer, Object object) {
    writeValue(writer, (Fraction) object);
  }

  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return readValue(decoder, version);
  }
  
  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeValue(Writer writer, Fraction object) {
    // write version
    writer.writeCount(1);
    
    // write fractional value
    writer.writeLong(object.num);
    writer.writeLong(object.den);
  }

  /**
   * Assigns the fields directly without reducing, so 50/100 comes back as 50/100 and stays unequal
   * to 1/2 under Fraction.equals; a zero denominator is kept as read.
   */
  protected Fraction readValue(SerialDecoder decoder, int version) throws TaskException {
    // read fractional value
    Fraction fraction = new Fraction();
    fraction.num = decoder.readLong();
    fraction.den = decoder.readLong();
    
    return fraction;
  }

}
