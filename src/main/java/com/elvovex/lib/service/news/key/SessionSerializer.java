/*
 * Serializes a Session as a count of 1 followed by key, owner, name, type, start and end. It reads
 * them back into a new Session in exactly that order, assigning the fields directly because
 * Session has no setters for most of them.
 */
package com.elvovex.lib.service.news.key;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.account.access.Member;

public final class SessionSerializer extends ObjectSerializer {

  private KeySerializer codec;
  
  public SessionSerializer(ObjectSerializer codec) {
    this.codec = new KeySerializer(codec);
  }
  
  @Override
  protected int typeTag() {
    return 1;
  }
  
  @Override
  protected void writeBody(Writer writer, Object object) {
    writeSession(writer, (Session)object);
  }
  
  protected void writeSession(Writer writer, Session object) {
    writer.writeCount(1);
    codec.writeNullable(writer, object.key);
    Member.SERIALIZER.writeNullable(writer, object.owner);
    // The name goes through writeString rather than a nullable codec, unlike the object-valued
    // fields around it.
    writer.writeString(object.name);
    Time.SERIALIZER.writeNullable(writer, object.type);
    writer.writeLong(object.start);
    writer.writeLong(object.end);
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return readSession(decoder, version);
  }
  
  protected Session readSession(SerialDecoder decoder, int version) throws TaskException {
      // The key goes into the constructor; each other field is assigned afterwards, in the order
      // writeSession wrote it.
      Session item = new Session((SuidKey)codec.readNullable(decoder));
      item.owner = (Member)Member.SERIALIZER.readNullable(decoder);
      item.name = decoder.readString();
      item.type = (Time)Time.SERIALIZER.readNullable(decoder);
      item.start = decoder.readLong();
      item.end = decoder.readLong();
      return item;
  }
  
}
