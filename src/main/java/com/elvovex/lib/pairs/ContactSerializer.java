/*
 * Encodes a Contact as a version count, its name and a length-prefixed list of entries, each
 * written by ContactEntry's nullable serializer. read decodes that layout back into a new Contact.
 * estimateSize reports a fixed size through baseSize, whatever the contents.
 */
package com.elvovex.lib.pairs;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

import java.util.ArrayList;

/**
 * Object serialization helper for the type.
 */ 
final class ContactSerializer extends ObjectSerializer {

  protected final void writeBody(Writer writer, Object valueObj) {
    Contact value = (Contact)valueObj;
    write(writer, value);
  }
  
  protected final Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return read(decoder, version);
  }
  
  protected int estimateSize(Object valueObj) {
    Contact value = (Contact)valueObj;
    return baseSize(value);
  }

  // serializable tag
  protected final int typeTag() {
    return 1;
  }

  /**
   * Returns 1024 for every contact, ignoring the name and the entry count.
   */
  protected final int baseSize(Contact value) {
    return 1024;
  }
  
  protected final void write(Writer writer, Contact value) {
    // 1) write object version
    writer.writeCount(1);
    // 2) write attributes
    writer.writeString(value.name);
    // The entry count goes first so read knows how many nested entries follow.
    writer.writeLength(value.entries.size());
    for (int i = 0; i < value.entries.size(); i++) {
      ContactEntry.serializer.writeNullable(writer, value.entries.get(i));
    }
  }
  
  protected final Contact read(SerialDecoder decoder, int version) throws TaskException {
    Contact value = new Contact();
    // 1) read objects
    value.name = decoder.readString();
    // Rejects a negative count with TaskException. A zero count leaves an empty, non-null list,
    // which Contact's methods rely on.
    int count = decoder.readInt();
    if (count < 0) {
      throw new TaskException("Invalid element count: " + count);
    }
    value.entries = new ArrayList();
    for (int i = 0; i < count; i++) {
      value.entries.add(ContactEntry.serializer.readNullable(decoder));
    }
    // 2) return
    return value;
  }
  
}
