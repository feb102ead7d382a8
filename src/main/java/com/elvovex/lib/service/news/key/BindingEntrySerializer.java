/*
 * Serializes a BindingEntry as a count of 1, then its Key written with the injected codec, then
 * its Member written with Member.SERIALIZER. Reading rebuilds the entry from the same two fields
 * in the same order. BindingSerializer wraps this class to handle the entry inside a Binding.
 */
package com.elvovex.lib.service.news.key;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.account.access.Member;

public final class BindingEntrySerializer extends ObjectSerializer {

  /**
   * Handles only the Key half of the pair, so it must write and read whatever Key type the entries
   * hold.
   */
  private ObjectSerializer codec;
  
  public BindingEntrySerializer(ObjectSerializer codec) {
    this.codec = codec;
  }
  
  @Override
  protected int typeTag() {
    return 1;
  }
  
  @Override
  protected void writeBody(Writer writer, Object object) {
    writeEntry(writer, (BindingEntry)object);
  }
  
  protected void writeEntry(Writer writer, BindingEntry object) {
    writer.writeCount(1);
    codec.writeNullable(writer, ((ComparablePair)object.getPair()).getFirst());
    Member.SERIALIZER.writeNullable(writer, ((ComparablePair)object.getPair()).getSecond());
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return readEntry(decoder, version);
  }
  
  protected BindingEntry readEntry(SerialDecoder decoder, int version) throws TaskException {
    return new BindingEntry((Key)codec.readNullable(decoder), (Member)Member.SERIALIZER.readNullable(decoder));
  }
  
}
