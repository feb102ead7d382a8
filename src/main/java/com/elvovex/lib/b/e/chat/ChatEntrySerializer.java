/*
 * Writes any chat entry as a one-byte type code followed by the body from that type's own
 * serializer, and reads it back by switching on the same code. The codes must match each class's
 * getType value, so a new entry type needs a getType code plus a case in both write and read.
 */
package com.elvovex.lib.b.e.chat;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.boot.log.Log2;

/**
 * This serializer reads/writes a chat entry to/from the data stream.
 *
 * Serial Version UID History:
 * 1 first version
 */
final class ChatEntrySerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object object) {
    write(writer, (ChatEntry)object);
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return read(decoder, version);  
  }

  @Override
  protected int typeTag() {
    return 0x01;
  }

  protected void write(Writer writer, ChatEntry object) {
    writer.writeCount(1);
    
    // The type byte goes before the body so read can pick the right serializer; for example a
    // DirectMessage gives 0x40, and then DIRECT_SERIALIZER writes its body.
    byte type = object.getType();
    writer.writeByte(type);
    switch (type) {
      // EmptyEntry has no fields, so only the type byte is written; read turns 0x00 back into the
      // single shared instance.
      case 0x00:
        // nothing to do...
        break;
      case 0x10:
        BasicMessage.BASIC_SERIALIZER.writeNullable(writer, (BasicMessage)object);
        break;
      case 0x11:
        ExtendedMessage.EXTENDED_SERIALIZER.writeNullable(writer, (ExtendedMessage)object);
        break;
      case 0x20:
        Announcement.ANNOUNCEMENT_SERIALIZER.writeNullable(writer, (Announcement)object);
        break;
      case 0x30:
        AttachmentMessage.ATTACHMENT_SERIALIZER.writeNullable(writer, (AttachmentMessage)object);
        break;
      case 0x31:
        RosterMessage.ROSTER_SERIALIZER.writeNullable(writer, (RosterMessage)object);
        break;
      case 0x40:
        DirectMessage.DIRECT_SERIALIZER.writeNullable(writer, (DirectMessage)object);
        break;
      // A type with no case here fails the whole write with a RuntimeException, after its type
      // byte has already been written.
      default :
        throw new RuntimeException("Class not serializable: " + object);
    }
    
    // add future version additions here (and increase version)...
  }

  protected ChatEntry read(SerialDecoder decoder, int version) throws TaskException {  
    ChatEntry result;
    
    // got type info?
    byte type = decoder.readByte();
    switch (type) {
      // read in the right instance type
      case 0x00:
        result = EmptyEntry.getInstance();
        break;
      case 0x10:
        result = (ChatEntry)BasicMessage.BASIC_SERIALIZER.readNullable(decoder);
        break;
      case 0x11:
        result = (ChatEntry)ExtendedMessage.EXTENDED_SERIALIZER.readNullable(decoder);
        break;
      case 0x20:
        result = (ChatEntry)Announcement.ANNOUNCEMENT_SERIALIZER.readNullable(decoder);
        break;
      case 0x30:
        result = (ChatEntry)AttachmentMessage.ATTACHMENT_SERIALIZER.readNullable(decoder);
        break;
      case 0x31:
        result = (ChatEntry)RosterMessage.ROSTER_SERIALIZER.readNullable(decoder);
        break;
      case 0x40:
        result = (ChatEntry)DirectMessage.DIRECT_SERIALIZER.readNullable(decoder);
        break;
      // Unlike write, an unknown code does not fail: it is logged and replaced by the EmptyEntry
      // singleton so reading goes on with a placeholder.
      default :
        // chat entry not supported yet
        Log2.warn("Version not up-do-date; using dummy for chat entry ID " + (int)type + ".");
        result = EmptyEntry.getInstance();
        break;
    }
    
    return result;
  }

}
