/*
 * Serializes a KeyHolder as a count of 1, then its KeyEntry through an internal
 * KeyEntrySerializer, then the flag as a boolean. Reading builds the holder from the entry and
 * afterwards assigns the flag.
 */
package com.elvovex.lib.service.news.key;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

public final class KeyHolderSerializer extends ObjectSerializer {
  
  private KeyEntrySerializer codec;
  
  public KeyHolderSerializer(ObjectSerializer codec) {
    // Wrapping the given codec here passes it to KeySerializer two levels down, where it is
    // applied only to the Key inside each SuidKey.
    this.codec = new KeyEntrySerializer(codec);
  }
  
  @Override
  protected int typeTag() {
    return 1;
  }
  
  @Override
  protected void writeBody(Writer writer, Object object) {
    writeHolder(writer, (KeyHolder)object);
  }
  
  protected void writeHolder(Writer writer, KeyHolder object) {
    writer.writeCount(1);
    codec.writeNullable(writer, object.entry);
    writer.writeBoolean(object.flagged);
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return readHolder(decoder, version);
  }
  
  protected KeyHolder readHolder(SerialDecoder decoder, int version) throws TaskException {
    KeyHolder item = new KeyHolder((KeyEntry)codec.readNullable(decoder));
    item.flagged = decoder.readBoolean();
    return item;
  }
  
}
