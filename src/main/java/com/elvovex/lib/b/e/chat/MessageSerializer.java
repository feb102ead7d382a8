/*
 * Writes and reads the fields every Message shares, namely priority, sender, channel and text, in
 * that fixed order; subclass serializers call write and read directly, and read fills an instance
 * they already created rather than making one.
 */
package com.elvovex.lib.b.e.chat;

import com.elvovex.lib.a.task.TaggedCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.account.access.Member;

/**
 * This serializer reads/writes a message to/from the data stream.
 *
 * Serial Version UID History:
 * 1 first version
 */
final class MessageSerializer extends TaggedCodec {

  @Override
  protected void readBody(SerialDecoder decoder, Object object, int version) throws TaskException {
    read(decoder, (Message)object, version);
  }

  @Override
  protected void writeBody(Writer writer, Object object) {
    write(writer, (Message)object);
  }

  @Override
  protected int typeTag() {
    return 0x01;
  }

  protected void write(Writer writer, Message object) {
    writer.writeCount(1);
    // serial versions 1 - ?
    writer.writeByte((byte)object.priority.ordinal());
    Member.serializer.writeNullable(writer, object.sender);
    writer.writeString(object.channel);
    writer.writeString(object.text);
    
    // add future version additions here (and increase version)...
  }
  
  /**
   * Priority travels as its enum ordinal and comes back by indexing Priority.getValues(), e.g.
   * NORM is ordinal 1 and reads back as VALUES[1], so reordering the enum constants changes what
   * stored bytes mean.
   */
  protected void read(SerialDecoder decoder, Message object, int version) throws TaskException {
    // serial versions 1 - ?
    object.priority = Priority.getValues()[decoder.readByte()];
    object.sender = (Member)Member.serializer.readNullable(decoder);
    object.channel = decoder.readString();
    object.text = decoder.readString();
  }

}
