/*
 * Encodes and decodes KickOrder objects, whose only stored field is the picture3 member, written
 * after a version count of 1. read creates a fresh KickOrder and reads that one nullable field
 * back.
 */
package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.account.access.Member;

class KickOrderSerializer extends ObjectSerializer {

  final AlterCodecs serializers;
  
  KickOrderSerializer(AlterCodecs serializers) {
    super();
    this.serializers = serializers;
  }

  @Override
  protected void writeBody(Writer writer, Object m) {
    // cast to a kick order
    KickOrder coded = (KickOrder)m;
    
    // write
    write(writer, coded);
  }
  
  @Override
  protected Object readBody(SerialDecoder reader, int version) throws TaskException {
    // read and return
    return read(reader, version);
  }

  @Override
  protected int typeTag() {
    return 1;
  }

  protected void write(Writer writer, KickOrder coded) {
    // version
    int version = 1;
    writer.writeCount(version);
    
    // write picture
    Member.serializer.writeNullable(writer, coded.picture3);
  }
  
  protected KickOrder read(SerialDecoder reader, int version) throws TaskException {
    // A picture3 that was null on write comes back as null here, because both sides use the
    // nullable form of Member.serializer.
    KickOrder e = new KickOrder();
    
    // read picture
    e.picture3 = (Member)Member.serializer.readNullable(reader);
    
    return e;
  }
}
