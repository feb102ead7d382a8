/*
 * Serializes TypedProperties by writing a version count, then nesting the wrapped
 * OrderedProperties through OrderedProperties.serializer, so the typed layer adds no data of its
 * own.
 */
package com.elvovex.lib.properties;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class TypedPropertiesSerializer extends ObjectSerializer {
  
  /**
   * The base class hooks cast the object and forward it to write, and forward the decoder to read.
   */
  @Override protected void writeBody(Writer writer, Object object) {
    TypedProperties properties = (TypedProperties)object;
    write(writer, properties);
  }

  @Override protected Object readBody(SerialDecoder reader, int type) throws TaskException {
    return read(reader, type);
  }

  @Override protected int typeTag() {
    return 1;
  }

  //**********************************************************************************

  protected void write(Writer writer, TypedProperties properties) {
    // version
    writer.writeCount(1);
    
    // **** VERSION 1 ****
    // write properties
    OrderedProperties.serializer.writeNullable(writer, properties.props);
  }

  protected TypedProperties read(SerialDecoder reader, int version) throws TaskException {
    // The empty OrderedProperties made by the constructor is only a placeholder; the decoded
    // nested object replaces it.
    TypedProperties properties = new TypedProperties();

    // **** VERSION 1 ****
    // read properties
    properties.props = (OrderedProperties)OrderedProperties.serializer.readNullable(reader);
    
    return properties;
  }
  
}
