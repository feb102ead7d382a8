/*
 * Uses the same stored form as CountrySerializer, under methods with format names. It writes a
 * count of 1 and then the Country's lower-case code, and on reading it turns the string back into
 * a Country, yielding null for a code it does not recognize.
 */
package com.elvovex.lib.country;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

final class FormatSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object object) {
    writeFormat(writer, (Country)object);
  }
  
  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return readFormat(decoder, version);
  }  
  
  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeFormat(Writer writer, Country format) {
    writer.writeCount(1);
    // Stored as a string code and rebuilt through Country.parse on read.
    writer.writeString(format.getCode());
  }
  
  protected Country readFormat(SerialDecoder decoder, int version) throws TaskException {
    // The version argument is ignored here as well, so every version decodes the same way.
    return Country.parse(decoder.readString());
  }  
  
}
