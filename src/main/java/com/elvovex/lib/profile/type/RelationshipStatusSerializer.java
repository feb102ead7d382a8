/*
 * Writes a RelationshipStatus as a version count and a single ordinal byte, and reads it back by
 * indexing RelationshipStatus.getValues(). For example, a stored 4 decodes to UNION_MARRIED.
 */
package com.elvovex.lib.profile.type;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Object serialization helper for the type.
 */ 
final class RelationshipStatusSerializer extends ObjectSerializer {

  protected final void writeBody(Writer writer, Object valueObj) {
    RelationshipStatus value = (RelationshipStatus)valueObj;
    write(writer, value);
  }
  
  protected final Object readBody(SerialDecoder decoder, int version) throws TaskException {
    return read(decoder, version);
  }

  // serializable tag
  protected final int typeTag() {
    return 1;
  }
  
  /**
   * The byte cast holds the six ordinals 0 to 5 without loss.
   */
  protected final void write(Writer writer, RelationshipStatus value) {
    // 1) write object version
    writer.writeCount(1);
    // 2) write type
    writer.writeByte((byte)value.ordinal());
  }
  
  protected final RelationshipStatus read(SerialDecoder decoder, int version) throws TaskException {
    RelationshipStatus value;
    // 1) read objects
    value = RelationshipStatus.getValues()[decoder.readByte()];
    // 2) return
    return value;
  }
  
}
