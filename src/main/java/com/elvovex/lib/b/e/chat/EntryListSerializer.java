/*
 * Converts an EntryList to and from the stream: the total, an entry count followed by each entry
 * through ChatEntry.SERIALIZER, the timestamp, and then the flag added in version 2. Read consumes
 * the same fields in the same order and uses the version it is given to decide whether the flag is
 * present.
 */
package com.elvovex.lib.b.e.chat;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

import java.util.ArrayList;

/**
 * This serializer reads/writes a chat entry list to and from the data stream.
 */
final class EntryListSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer writer, Object object) {
    write(writer, (EntryList)object);
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return read(decoder, version);    
  }

  @Override
  protected int typeTag() {
    return 0x02;
  }

  protected void write(Writer writer, EntryList object) {
    writer.writeCount(1);
    
    writer.writeLength(object.total);
    
    // A null list is written as count 0, so null and empty lists both read back as null.
    writer.writeLength(object.entries != null ? object.entries.size() : 0);
    if (object.entries != null) {
      for (int i=0; i<object.entries.size(); i++) {
        ChatEntry.SERIALIZER.writeNullable(writer, object.entries.get(i));
      }
    }
    
    writer.writeLong(object.timestamp);

    // version 2+ stuff
    writer.writeCount(2);
    writer.writeBoolean(object.flagged);

    // future version additions here
    
  }
  
  protected EntryList read(SerialDecoder decoder, int version) throws TaskException {
    EntryList result = new EntryList();
    
    result.total = decoder.readInt();
    
    int entriesSize = decoder.readInt();
    // A count of 0 leaves entries null; getSize still reports 0 for it.
    if (entriesSize > 0) {
      result.entries = new ArrayList();
      for (int i=0; i<entriesSize; i++) {
        result.entries.add(ChatEntry.SERIALIZER.readNullable(decoder));
      }
    } else {
      result.entries = null;
    }
    
    result.timestamp = decoder.readLong();

    // stuff added with version 2 == serial id "2"
    if (version >= 2) {
      result.flagged = decoder.readBoolean();
    }
    else {
      // Streams older than version 2 carry no flag, so it defaults to false.
      result.flagged = false;
    }
    
    // future version additions here
    
    return result;
  }

}
