/*
 * Serializes a BitArray as a version count followed by its backing byte array, and rebuilds one
 * around the decoded bytes. Trailing zero bytes are written and kept as they are; BitArray.equals
 * ignores them, so such arrays still compare equal after a round trip.
 */
package com.elvovex.lib.format.quantity;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class BitArraySerializer extends ObjectSerializer {

  protected void writeBody(Writer writer, Object object) {
    writeValue(writer, (BitArray) object);
  }

  protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return readValue(decoder, version);
  }

  @Override
  protected int estimateSize(Object object) {
    return baseSize((BitArray) object);
  }
  
  @Override
  protected int typeTag() {
    return 1;
  }

  protected void writeValue(Writer writer, BitArray object) {
    // write version
    writer.writeCount(1);
    
    // write bit values
    writer.writeBytes(object.bits);
  }

  protected BitArray readValue(SerialDecoder decoder, int version) throws TaskException {
    // read bit values
    byte[] bits = decoder.readBytes();
    
    return new BitArray(bits);
  }

  /**
   * The estimate is the backing byte count alone, not counting the version count, e.g. 3 for an
   * array built with 20 bits.
   */
  protected int baseSize(BitArray object) {
    return object.bits.length;
  }
  
}
