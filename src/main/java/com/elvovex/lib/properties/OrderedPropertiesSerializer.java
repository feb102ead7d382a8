/*
 * Writes OrderedProperties to a binary stream and rebuilds them, keeping their key order.
 * writeBody and readBody are the hooks the ObjectSerializer base calls. write emits a version
 * count, then the pair count, then each key with its value. read puts the pairs back in stream
 * order.
 */
package com.elvovex.lib.properties;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class OrderedPropertiesSerializer extends ObjectSerializer {

  @Override protected void writeBody(Writer writer, Object object) {
    OrderedProperties properties = (OrderedProperties)object;
    write(writer, properties);
  }

  @Override protected Object readBody(SerialDecoder reader, int type) throws TaskException {
    return read(reader, type);
  }

  @Override protected int typeTag() {
    return 1;
  }

  //**********************************************************************************

  protected void write(Writer writer, OrderedProperties properties) {
    // version
    writer.writeCount(1);
    
    // ***** VERSION 1 ******
    // write properties
    int size = properties.size();
    // Pairs follow in keyAt order, so the stream mirrors the assignment order.
    writer.writeLength(size);
    for (int i = 0; i < size; i++) {
      String key = properties.keyAt(i);
      writer.writeString(key);
      writer.writeString(properties.get(key));
    }
  }

  protected OrderedProperties read(SerialDecoder reader, int version) throws TaskException {
    OrderedProperties properties = new OrderedProperties();

    // ***** VERSION 1 ******
    // read properties (ordered)
    int size = reader.readInt();
    for (int i = 0; i < size; i++) {
      String key = reader.readString();
      String value = reader.readString();
      // Putting pairs in stream order gives a fresh instance the same key order that was written.
      properties.put(key, value);
    }
    
    return properties;
  }
  
}
