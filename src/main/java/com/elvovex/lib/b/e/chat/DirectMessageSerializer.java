/*
 * Converts a DirectMessage to and from the stream: the shared Message fields go first through
 * Message.MESSAGE_SERIALIZER, then the recipient member, and read restores them in that same order
 * into a fresh instance.
 */
package com.elvovex.lib.b.e.chat;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.account.access.Member;

/**
 * This serializer reads/writes a direct message to/from the data stream.
 *
 * Serial Version UID History:
 * 1 first version
 */
final class DirectMessageSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object object) {
    write(writer, (DirectMessage)object);
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return read(decoder, version);    
  }

  @Override
  protected int typeTag() {
    return 0x01;
  }
  
  protected void write(Writer writer, DirectMessage object) {
    writer.writeCount(1);
    Message.MESSAGE_SERIALIZER.write(writer, object);
    // The recipient goes through Member.serializer as nullable, the same codec used for the
    // sender, so a message with no recipient reads back with null.
    Member.serializer.writeNullable(writer, object.recipient);
    // add future version additions here (and increase version)...
  }

  protected DirectMessage read(SerialDecoder decoder, int version) throws TaskException {
    DirectMessage result = new DirectMessage();
    Message.MESSAGE_SERIALIZER.read(decoder, result);    
    result.recipient = (Member)Member.serializer.readNullable(decoder);
    return result;
  }

}
