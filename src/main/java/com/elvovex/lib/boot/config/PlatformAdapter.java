/*
 * Serializes a Platform as a count of 1 followed by its key string. It reads the value back
 * through Platform.fromKey, which compares keys exactly.
 */
package com.elvovex.lib.boot.config;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class PlatformAdapter extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object value) {
    writePlatform(writer, (Platform) value);
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return readPlatform(decoder, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }
  
  ////// WRITER //////
  
  protected void writePlatform(Writer writer, Platform value) {
    // version count
    writer.writeCount(1);

    // key
    writer.writeString(value.getKey());
  }

  ////// READER //////

  protected Platform readPlatform(SerialDecoder decoder, int version) throws TaskException {
    // note: ignore version & read next object(s)...
    
    // key
    String key = decoder.readString();
    
    // The version is not consulted; a key that is unknown, or differs even in letter case, reads
    // back as null.
    return Platform.fromKey(key);
  }

}
