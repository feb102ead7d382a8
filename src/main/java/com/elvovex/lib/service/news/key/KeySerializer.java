/*
 * Serializes a SuidKey as a count of 1, then the first half of its pair (a Key) with the injected
 * codec, then the second half (a Suid) with Suid.SERIALIZER. Reading rebuilds the SuidKey from
 * those two values in the same order. KeyEntrySerializer and SessionSerializer each build one
 * around their own codec.
 */
package com.elvovex.lib.service.news.key;

import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

public final class KeySerializer extends ObjectSerializer {
  
  private ObjectSerializer codec;
  
  public KeySerializer(ObjectSerializer codec) {
    this.codec = codec;
  }
  
  @Override
  protected int typeTag() {
    return 1;
  }
  
  @Override
  protected void writeBody(Writer writer, Object object) {
    writeKey(writer, (SuidKey)object);
  }
  
  protected void writeKey(Writer writer, SuidKey object) {
    writer.writeCount(1);
    codec.writeNullable(writer, ((ComparablePair)object.getPair()).getFirst());
    Suid.SERIALIZER.writeNullable(writer, ((ComparablePair)object.getPair()).getSecond());
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return readKey(decoder, version);
  }
  
  protected SuidKey readKey(SerialDecoder decoder, int version) throws TaskException {
    // The cast expects the codec to yield a Key; any other object fails here with a
    // ClassCastException.
    return new SuidKey((Key)codec.readNullable(decoder), (Suid)Suid.SERIALIZER.readNullable(decoder));
  }
  
}
