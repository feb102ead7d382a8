/*
 * Encodes and decodes SendOrder objects, which carry no fields of their own. write emits only a
 * version count of 1, and read returns a new SendOrder without touching the decoder. The picture
 * common to all orders is written and read by AlterOrderSerializer after this body.
 */
package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

class SendOrderSerializer extends ObjectSerializer {

  final AlterCodecs serializers;
  
  SendOrderSerializer(AlterCodecs serializers) {
    super();
    this.serializers = serializers;
  }

  @Override
  protected void writeBody(Writer writer, Object m) {
    // cast to a send order
    SendOrder e = (SendOrder)m;
    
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

  protected void write(Writer writer, SendOrder e) {
    // version
    int version = 1;
    writer.writeCount(version);
  }
  
  protected SendOrder read(SerialDecoder reader, int version) {
    SendOrder e = new SendOrder();
    
    return e;
  }
}
