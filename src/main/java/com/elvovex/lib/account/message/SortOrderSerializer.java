/*
 * Writes a SortOrder as a count of 1 followed by its ordinal in one byte, and reads it back by
 * indexing SortOrder.getValues(). Reordering constants changes the mapping for sent or stored
 * data.
 */
package com.elvovex.lib.account.message;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.TaskException;

final class SortOrderSerializer extends ObjectSerializer {

  @Override
  protected void writeBody(Writer w, Object o) {
    writeSortOrder(w, (SortOrder)o);
  }

  @Override
  protected Object readBody(SerialDecoder r, int version) throws TaskException {
    return readSortOrder(r, version);
  }

  @Override
  protected int typeTag() {
    // version
    return 1;
  }

  protected void writeSortOrder(Writer w, SortOrder v) {
    // version count (expected)
    w.writeCount(1);
    
    // now the SortOrder v1 ...
    w.writeByte((byte)v.ordinal());
  }

  /**
   * Byte 0 yields TIME and 1 yields NAME; any other value falls outside the array and throws.
   */
  protected SortOrder readSortOrder(SerialDecoder r, int version) throws TaskException {
    // now the SortOrder v1 ...
    return SortOrder.getValues()[r.readByte()];
  }

}
