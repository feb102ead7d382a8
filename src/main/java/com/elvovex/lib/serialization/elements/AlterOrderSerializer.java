/*
 * Encodes and decodes the Order family by writing a version count, then a numeric tag naming the
 * concrete subclass, then that subclass's own data through the matching handler in the shared
 * AlterCodecs, and finally the Member picture that every order carries. writeBody and readBody
 * cast and forward to write and read. On the way in, the tag picks which handler reads the body,
 * and the picture is read after it. The tag numbers and the field order therefore have to match on
 * both sides.
 */
package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.account.access.Member;

class AlterOrderSerializer extends ObjectSerializer {

  final AlterCodecs serializers;
  
  AlterOrderSerializer(AlterCodecs serializers) {
    super();
    this.serializers = serializers;
  }

  @Override
  protected void writeBody(Writer writer, Object m) {
    // cast to an order
    Order e = (Order)m;
    
    // write
    write(writer, e);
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

  protected void write(Writer writer, Order e) {
    // version
    int version = 1;
    writer.writeCount(version);
    
    // write out the concrete type followed by its data
    if (e instanceof SendOrder) {
      // Tags here run from 1 to 4 (send, join, quit, kick) and must match the cases in read. They
      // are separate from the tags in AlterSerializer, which start at 0.
      writer.writeLength(1);
      serializers.sendHandler.writeNullable(writer, (SendOrder)e);
    } else if (e instanceof JoinOrder) {
      writer.writeLength(2);
      serializers.joinHandler.writeNullable(writer, (JoinOrder)e);
    } else if (e instanceof QuitOrder) {
      writer.writeLength(3);
      serializers.quitHandler.writeNullable(writer, (QuitOrder)e);
    } else if (e instanceof KickOrder) {
      writer.writeLength(4);
      serializers.kickHandler.writeNullable(writer, (KickOrder)e);
    } else {
      // A null order also ends here, because every instanceof test is false for null, so the
      // exception text reads "Class not serializable: null".
      throw new RuntimeException("Class not serializable: " + e);
    }
    
    // write payload
    Member.serializer.writeNullable(writer, e.picture);
  }
  
  protected Order read(SerialDecoder reader, int version) throws TaskException {
    int o = reader.readInt();
    
    // read concrete type
    Order e = null;
    switch (o) {
      case 1: 
        e = (Order)serializers.sendHandler.readNullable(reader);
        break;
      case 2: 
        e = (Order)serializers.joinHandler.readNullable(reader);
        break;
      case 3: 
        e = (Order)serializers.quitHandler.readNullable(reader);
        break;
      case 4: 
        e = (Order)serializers.kickHandler.readNullable(reader);
        break;
      default:
        // A tag outside 1 to 4, for example 5, stops the read with an unchecked exception rather
        // than returning null.
        throw new RuntimeException("Class not implemented: " + o);
    }
    
    // read payload
    e.picture = (Member)Member.serializer.readNullable(reader);

    return e;
  }
}
