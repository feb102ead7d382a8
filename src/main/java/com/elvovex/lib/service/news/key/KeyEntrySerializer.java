/*
 * Serializes a KeyEntry as a count of 1, then its SuidKey through an internal KeySerializer, then
 * its Member through Member.SERIALIZER, and reads them back in the same order. It sits between
 * KeyHolderSerializer and KeySerializer in a chain where the outermost codec ends up handling only
 * the innermost Key.
 */
package com.elvovex.lib.service.news.key;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.account.access.Member;

public final class KeyEntrySerializer extends ObjectSerializer {

  private KeySerializer codec;
  
  public KeyEntrySerializer(ObjectSerializer codec) {
    this.codec = new KeySerializer(codec);
  }
  
  @Override
  protected int typeTag() {
    return 1;
  }
  
  @Override
  protected void writeBody(Writer writer, Object object) {
    writeEntry(writer, (KeyEntry)object);
  }
  
  protected void writeEntry(Writer writer, KeyEntry object) {
    writer.writeCount(1);
    codec.writeNullable(writer, ((ComparablePair)object.getPair()).getFirst());
    Member.SERIALIZER.writeNullable(writer, ((ComparablePair)object.getPair()).getSecond());
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return readEntry(decoder, version);
  }
  
  protected KeyEntry readEntry(SerialDecoder decoder, int version) throws TaskException {
    // Read order must mirror writeEntry: SuidKey first, then Member.
    return new KeyEntry((SuidKey)codec.readNullable(decoder), (Member)Member.SERIALIZER.readNullable(decoder));
  }
  
}
