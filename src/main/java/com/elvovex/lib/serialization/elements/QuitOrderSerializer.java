/*
 * Encodes and decodes QuitOrder objects, which carry no fields. Writing emits only a version count
 * of 1, and reading consumes nothing and returns a new empty QuitOrder. Neither readBody nor read
 * declares TaskException, since no decoder call is made.
 */
package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

class QuitOrderSerializer extends ObjectSerializer {

  final AlterCodecs serializers;
  
  QuitOrderSerializer(AlterCodecs serializers) {
    super();
    this.serializers = serializers;
  }

  @Override
  protected void writeBody(Writer writer, Object m) {
    // cast to a quit order
    QuitOrder e = (QuitOrder)m;
    
    // write
    write(writer, e);
  }
  
  @Override
  protected Object readBody(SerialDecoder reader, int version) {
    // read and return
    return read(reader, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void write(Writer writer, QuitOrder e) {
    // version
    int version = 1;
    writer.writeCount(version);
  }
  
  protected QuitOrder read(SerialDecoder reader, int version) {
    QuitOrder e = new QuitOrder();
    
    return e;
  }
}
