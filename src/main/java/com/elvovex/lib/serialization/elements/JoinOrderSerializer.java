/*
 * Encodes and decodes JoinOrder objects as three nullable fields in a fixed order: the mail
 * account, the password through the shared transport codec, and the picture2 member. read builds a
 * new JoinOrder and fills the fields in exactly the order write emits them.
 */
package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;

class JoinOrderSerializer extends ObjectSerializer {

  final AlterCodecs serializers;
  
  JoinOrderSerializer(AlterCodecs serializers) {
    super();
    this.serializers = serializers;
  }

  @Override
  protected void writeBody(Writer writer, Object m) {
    // cast to a join order
    JoinOrder coded = (JoinOrder)m;
    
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

  protected void write(Writer writer, JoinOrder coded) {
    // version
    int version = 1;
    writer.writeCount(version);
    
    // write elements
    MailAddress.SERIALIZER.writeNullable(writer, coded.account);
    // The password goes through the transport codec held by AlterCodecs rather than through a
    // static serializer. Writer and reader therefore need AlterCodecs instances that carry
    // matching transport codecs.
    serializers.transport.writeNullable(writer, coded.password);
    Member.serializer.writeNullable(writer, coded.picture2);
  }
  
  protected JoinOrder read(SerialDecoder reader, int version) throws TaskException {
    JoinOrder e = new JoinOrder();
    
    // read elements
    e.account = (MailAddress)MailAddress.SERIALIZER.readNullable(reader);
    e.password = serializers.transport.readNullable(reader);
    e.picture2 = (Member)Member.serializer.readNullable(reader);
    
    return e;
  }
}
