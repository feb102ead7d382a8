/*
 * Encodes a ContactEntry as a version count, its label, a length-prefixed list of emails, a
 * length-prefixed list of phones and a nullable address, and decodes the same layout. Each list
 * element goes through its own type's nullable serializer. Reading rejects a negative count with
 * TaskException before any element of that list is read.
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
final class ContactEntrySerializer extends ObjectSerializer {

  protected final void writeBody(Writer writer, Object valueObj) {
    ContactEntry value = (ContactEntry)valueObj;
    write(writer, value);
  }
  
  protected final Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return read(decoder, version);
  }

  // serializable tag
  protected final int typeTag() {
    return 1;
  }
  
  protected final void write(Writer writer, ContactEntry value) {
    // 1) write object version
    writer.writeCount(1);
    // 2) write attributes
    writer.writeString(value.label);
    // The length written here is what read takes as emailCount, so the loop below must write
    // exactly that many elements.
    writer.writeLength(value.emails.size());
    for (int i = 0; i < value.emails.size(); i++) {
      EmailAddress.serializer.writeNullable(writer, value.emails.get(i));
    }
    writer.writeLength(value.phones.size());
    for (int i = 0; i < value.phones.size(); i++) {
      PhoneNumber.serializer.writeNullable(writer, value.phones.get(i));
    }
    Address.serializer.writeNullable(writer, value.address);
  }
  
  protected final ContactEntry read(SerialDecoder decoder, int version) throws TaskException {
    ContactEntry value = new ContactEntry();
    // 1) read objects
    value.label = decoder.readString();
    // A negative count throws; a zero count gives an empty list rather than null.
    int emailCount = decoder.readInt();
    if (emailCount < 0) {
      throw new TaskException("Invalid element count: " + emailCount);
    }
    value.emails = new ArrayList();
    for (int i = 0; i < emailCount; i++) {
      value.emails.add(EmailAddress.serializer.readNullable(decoder));
    }
    int phoneCount = decoder.readInt();
    if (phoneCount < 0) {
      throw new TaskException("Invalid element count: " + phoneCount);
    }
    value.phones = new ArrayList();
    for (int i = 0; i < phoneCount; i++) {
      value.phones.add(PhoneNumber.serializer.readNullable(decoder));
    }
    // The address comes last, after both lists, matching write.
    value.address = (Address)Address.serializer.readNullable(decoder);
    // 2) return
    return value;
  }
  
}
