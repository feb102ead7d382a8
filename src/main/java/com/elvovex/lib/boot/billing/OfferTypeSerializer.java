/*
 * Stores an OfferType as a count marker followed by its code character, and reads it back by
 * looking that character up with OfferType.fromCode.
 */
package com.elvovex.lib.boot.billing;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class OfferTypeSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object object) {
    OfferType offer = (OfferType)object;
    writeType(writer, offer);
  }
  
  @Override
  protected Object readBody(SerialDecoder reader, int version) throws TaskException {
    OfferType offer = readType(reader, version);
    return offer;
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeType(Writer writer, OfferType offerType) {
    // write count
    writer.writeCount(1);
  
    // write code
    writer.writeChar(offerType.code);
  }
  
  /**
   * Only the character is read here, and an unknown character yields null rather than an
   * exception.
   */
  protected OfferType readType(SerialDecoder reader, int version) throws TaskException {
    // read code
    return OfferType.fromCode(reader.readChar());
  }

}
