package com.elvovex.lib.b.e.chat;

import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * This serializer reads/writes a roster message to/from the data stream.
 *
 * Serial Version UID History:
 * 1 first version
 */
final class RosterMessageSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object object) {
    write(writer, (RosterMessage)object);
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return read(decoder, version);    
  }

  @Override
  protected int typeTag() {
    return 0x01;
  }
  
  protected void write(Writer writer, RosterMessage object) {
    writer.writeCount(1);
    Message.MESSAGE_SERIALIZER.write(writer, object);
    Pict.CODEC.writeNullable(writer, object.roster);
    // add future version additions here (and increase version)...
  }

  protected RosterMessage read(SerialDecoder decoder, int version) throws TaskException {
    RosterMessage result = new RosterMessage();
    Message.MESSAGE_SERIALIZER.read(decoder, result);    
    result.roster = (Pict)Pict.CODEC.readNullable(decoder);
    return result;
  }

}
