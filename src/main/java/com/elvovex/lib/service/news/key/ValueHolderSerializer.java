/*
 * Serializes a ValueHolder as a count of 1, then its Key through the injected codec, then its Time
 * through Time.SERIALIZER. Reading builds the holder from the Key and then assigns the Time,
 * matching the write order.
 */
package com.elvovex.lib.service.news.key;

import com.elvovex.lib.suid.Key;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;

public final class ValueHolderSerializer extends ObjectSerializer {
  
  private ObjectSerializer codec;
  
  public ValueHolderSerializer(ObjectSerializer codec) {
    // Unlike the key-entry serializers, this class uses the codec directly rather than wrapping
    // it, so it writes the holder's Key as is.
    this.codec = codec;
  }
  
  @Override
  protected int typeTag() {
    return 1;
  }
  
  @Override
  protected void writeBody(Writer writer, Object object) {
    writeHolder(writer, (ValueHolder)object);
  }
  
  protected void writeHolder(Writer writer, ValueHolder object) {
    writer.writeCount(1);
    codec.writeNullable(writer, object.value);
    Time.SERIALIZER.writeNullable(writer, object.type);
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return readHolder(decoder, version);
  }
  
  protected ValueHolder readHolder(SerialDecoder decoder, int version) throws TaskException {
    ValueHolder item = new ValueHolder((Key)codec.readNullable(decoder));
    item.type = (Time)Time.SERIALIZER.readNullable(decoder);
    return item;
  }
  
}
