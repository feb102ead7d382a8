/*
 * Serializes a Binding as a count of 1, then its BindingEntry through an internal
 * BindingEntrySerializer, then its Suid type. Reading constructs the Binding from the entry and
 * afterwards sets the type, which the constructor does not take.
 */
package com.elvovex.lib.service.news.key;

import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

public final class BindingSerializer extends ObjectSerializer {
  
  private BindingEntrySerializer codec;
  
  public BindingSerializer(ObjectSerializer codec) {
    // The given codec is passed down for the entry's Key; this class never uses it directly.
    this.codec = new BindingEntrySerializer(codec);
  }
  
  @Override
  protected int typeTag() {
    return 1;
  }
  
  @Override
  protected void writeBody(Writer writer, Object object) {
    writeBinding(writer, (Binding)object);
  }
  
  protected void writeBinding(Writer writer, Binding object) {
    writer.writeCount(1);
    codec.writeNullable(writer, object.entry);
    Suid.SERIALIZER.writeNullable(writer, object.value);
  }

  @Override
  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return readBinding(decoder, version);
  }
  
  protected Binding readBinding(SerialDecoder decoder, int version) throws TaskException {
    Binding item = new Binding((BindingEntry)codec.readNullable(decoder));
    item.value = (Suid)Suid.SERIALIZER.readNullable(decoder);
    return item;
  }
  
}
