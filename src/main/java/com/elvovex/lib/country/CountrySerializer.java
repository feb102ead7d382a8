/*
 * Serializes a Country as its lower-case two-letter code and restores it through Country.parse,
 * which upper-cases the code. As a result, "uk" reads back as UK rather than GB.
 */
package com.elvovex.lib.country;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

final class CountrySerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object object) {
    writeCountry(writer, (Country)object);
  }
  
  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return readCountry(decoder, version);
  }  
  
  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeCountry(Writer writer, Country country) {
    writer.writeCount(1);
    writer.writeString(country.getCode());
  }
  
  protected Country readCountry(SerialDecoder decoder, int version) throws TaskException {
    // The version argument is not used, and a code that parse does not recognize comes back as
    // null.
    return Country.parse(decoder.readString());
  }  
  
}
