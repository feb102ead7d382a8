package com.elvovex.lib.b.e.chat;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * This serializer reads/writes an announcement to/from the data stream.
 *
 * Serial Version UID History:
 * 1 first version
 */
final class AnnouncementSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object object) {
    write(writer, (Announcement)object);
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return read(decoder, version);    
  }

  @Override
  protected int typeTag() {
    return 0x01;
  }
  
  protected void write(Writer writer, Announcement object) {
    writer.writeCount(1);
    Message.MESSAGE_SERIALIZER.write(writer, object);
    // add future version additions here (and increase version)...
  }

  protected Announcement read(SerialDecoder decoder, int version) throws TaskException {
    Announcement result = new Announcement();
    Message.MESSAGE_SERIALIZER.read(decoder, result);    
    return result;
  }

}
