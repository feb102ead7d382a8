/*
 * Writes a BitSet as a version count, its nested BitArray through BitArray.SERIALIZER, then its
 * size; readValue consumes them in that same order.
 */
package com.elvovex.lib.format.quantity;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class BitSetSerializer extends ObjectSerializer {

  protected void writeBody(Writer writer, Object object) {
    writeValue(writer, (BitSet) object);
  }

  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return readValue(decoder, version);
  }
  
  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeValue(Writer writer, BitSet object) {
    // write version
    writer.writeCount(1);
    
    // write data
    BitArray.SERIALIZER.writeNullable(writer, object.bits);
    writer.writeLength(object.size);
  }

  protected BitSet readValue(SerialDecoder decoder, int version) throws TaskException {
    // Uses the package-private constructor and assigns fields directly, so no BitArray is
    // allocated only to be replaced by the decoded one.
    BitSet result = new BitSet();
    
    // read data
    result.bits = (BitArray) BitArray.SERIALIZER.readNullable(decoder);
    result.size = decoder.readInt();
    
    return result;
  }

}
