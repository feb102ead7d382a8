/*
 * Serializes a Store as a count of 1 followed by its key string, and reads it back through
 * Store.fromName.
 */
package com.elvovex.lib.boot.config;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class StoreAdapter extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object value) {
    writeStore(writer, (Store) value);
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return readStore(decoder, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }
  
  ////// WRITER //////
  
  protected void writeStore(Writer writer, Store value) {
    // version count
    writer.writeCount(1);

    // key
    writer.writeString(value.getKey());
  }

  ////// READER //////

  protected Store readStore(SerialDecoder decoder, int version) throws TaskException {
    // note: ignore version & read next object(s)...
    
    // key
    String key = decoder.readString();
    
    // The version is not consulted; the key matches ignoring case, and a null, empty or unknown
    // key reads back as null.
    return Store.fromName(key);
  }

}
