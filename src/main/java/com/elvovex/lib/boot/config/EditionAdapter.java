/*
 * Serializes an Edition as a count of 1 followed by its key string. It reads the value back by key
 * through Edition.fromKey, which matches ignoring letter case.
 */
package com.elvovex.lib.boot.config;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class EditionAdapter extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object value) {
    writeEdition(writer, (Edition) value);
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return readEdition(decoder, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }
  
  ////// WRITER //////
  
  protected void writeEdition(Writer writer, Edition value) {
    // version count
    writer.writeCount(1);

    // key
    writer.writeString(value.getKey());
  }

  ////// READER //////

  protected Edition readEdition(SerialDecoder decoder, int version) throws TaskException {
    // note: ignore version & read next object(s)...
    
    // key
    String key = decoder.readString();
    
    // The version passed in is not consulted; an unknown, null or empty key comes back as null
    // rather than failing.
    return Edition.fromKey(key);
  }

}
